/*
 * Fetches a page of member reviews from StoreApi, using the auth token and member id stored in
 * SharedPreferences. Without a token it fails at once with AuthTokenException. Otherwise request
 * errors pass through AuthErrorHandler, which always surfaces them as a CompositeException.
 */
package store.review.data

import android.content.SharedPreferences
import app.extensions.getStringOrEmpty
import app.extensions.NetworkErrorParser.parseErrors
import app.api.envelope.PaginationEnvelope
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.store.api.StoreApi
import com.symelor.data.store.model4.Review
import com.symelor.data.store.model4.ReviewPaginationMap
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class WebServiceRemoteDataSource(
    private val gson: Gson,
    private val webservice: StoreApi,
    private val preferences: SharedPreferences
) : StoreReviewsRemoteDataSource {
    override fun getStoreReviews(
        retailerUid: String,
        pageLimit: Long,
        offset: Long
    ): Single<PaginationEnvelope<Review>> {
        return if (authToken.isEmpty()) Single.error(AuthTokenException()) else {
            webservice.getMemberReviews(
                authToken,
                memberUid,
                ReviewPaginationMap(
                    retailerUid,
                    pageLimit,
                    offset
                )
            ).onErrorResumeNext(AuthErrorHandler(gson))
        }
    }

    /**
     * Both values are read on first use and then kept for this instance's lifetime.
     */
    private val authToken: String by lazy { preferences.getStringOrEmpty("authentication_token") }
    private val memberUid: String by lazy { preferences.getStringOrEmpty("member_uid") }

    private class AuthErrorHandler(private val gson: Gson) : Function<Throwable, SingleSource<out PaginationEnvelope<Review>>> {
        @Throws(Exception::class)
        override fun apply(t: Throwable): SingleSource<out PaginationEnvelope<Review>> {
            val errors = ArrayList<Throwable>()
            if (t is HttpException) {
                val code = t.code()
                // Only 4xx responses have their error bodies parsed; other codes and non-HTTP
                // errors fall through unchanged.
                if (code in 400..499) {
                    parseErrors(t, gson, errors)
                    errors.addAll(emptyList())
                }
            }

            // CompositeException rejects an empty list, so the original error is kept when nothing
            // was parsed, for example on an HTTP 500 or an IOException.
            if (errors.isEmpty()) errors.add(t)

            return Single.error(CompositeException(errors))
        }
    }

}
