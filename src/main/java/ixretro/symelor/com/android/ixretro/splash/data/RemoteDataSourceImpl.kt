/*
 * Sends a marketing lead query through AuthService and turns any failure into a
 * CompositeException.
 */
package ixretro.symelor.com.android.ixretro.splash.data

import app.extensions.NetworkErrorParser.parseErrors
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.auth.api.AuthService
import com.symelor.data.auth.model.LogMarketingLeadsQueryRequest
import com.symelor.data.auth.model.MarketingLeadsQueryResponse
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException

class RemoteDataSourceImpl(
    private val webService: AuthService, private val gson: Gson
) : RemoteDataSource {
    override fun logQueryForMarket(queryString: String): Single<MarketingLeadsQueryResponse> {
        return webService.logMarketingLead(LogMarketingLeadsQueryRequest(queryString)).onErrorResumeNext { exception: Throwable ->
            val errorMessages = mutableListOf<Throwable?>()
            if (exception is HttpException) {
                // Only 4xx HTTP errors are handed to parseErrors to fill the list; for example, a
                // 500 or a network error skips parsing.
                if (exception.code() in 400..499) {
                    parseErrors(exception, gson, errorMessages)
                    errorMessages.addAll(emptyList())
                }
            }
            // When nothing was collected, the original exception is added, so the
            // CompositeException, which RxJava rejects when empty, always has at least one entry.
            if (errorMessages.isEmpty()) {
                errorMessages.add(exception)
            }

            Single.error<MarketingLeadsQueryResponse>(CompositeException(errorMessages))
        }
    }
}
