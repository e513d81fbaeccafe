package app.faq.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.faq.api.FaqApi
import com.symelor.data.faq.model.FaqCategoryNetworkModel
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.network.model.ResultEnvelope
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.SingleSource
class FaqRemoteImpl(
    private val webService: FaqApi,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : FaqRemoteSource {

    /**
     * Read once on first use, so a token stored later is not seen by this instance.
     */
    private val authToken: String by lazy {
        sharedPreferences.getStringOrEmpty("authentication_token")
    }

    private val memberUid: String by lazy {
        sharedPreferences.getStringOrEmpty("member_uid")
    }

    override fun getFaqCategory(): Single<ResultEnvelope<FaqCategoryNetworkModel>> {
        // Failures pass through FaqErrorFallback before reaching callers.
        return webService.getFaqCategories(authToken, memberUid).onErrorResumeNext(FaqErrorFallback(gson))
    }

    // On a 4xx response the parsed error body replaces the original error; the result is a composite failure
    class FaqErrorFallback<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(e: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable?>()

            // Only when e is HttpException and e.code() falls in 400..499 is the body parsed into errors.
            if (e is HttpException && e.code() in 400..499) {
                NetworkErrorParser.parseErrors(e, gson, errors)
                errors.addAll(emptyList())
            }

            // Keeps the original throwable when parsing added nothing or the status was outside
            // 400..499, so the list is never empty.
            if (errors.isEmpty()) errors.add(e)
            return Single.error(io.reactivex.exceptions.CompositeException(errors))
        }
    }
}
