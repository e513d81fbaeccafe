/*
 * Posts the member's last location to the location-trail endpoint using the stored auth token and
 * member uid. Every failure is mapped into a CompositeException.
 */
package app.address.location.repo

import app.extensions.NetworkErrorParser
import android.content.SharedPreferences
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.core.utils.LatLng
import com.symelor.data.location.api.LocationApi
import com.symelor.data.location.api.request.AddressLoggerRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class AddressRemoteImpl(
    private val webService: LocationApi,
    private val gson: Gson,
    private val preferences: SharedPreferences,
    ) : AddressRemote {

    /**
     * Read once per instance, on first use; a missing or null preference becomes an empty string,
     * and later preference changes are not seen.
     */
    private val authToken: String by lazy {
        preferences.getString("authentication_token", "") ?: ""
    }
    private val memberUid: String by lazy {
        preferences.getString("member_uid", "") ?: ""
    }

    override fun logAddress(
        backgroundActivity: Boolean,
        lastLocation: LatLng
    ): Single<Unit> {
        // With no token the call fails at once with AuthTokenException, and no request is sent.
        return if (authToken.isNotEmpty()) {
            webService.postLocationTrail(
                token = authToken,
                request = AddressLoggerRequest(memberUid, backgroundActivity, lastLocation)
            )
                .onErrorResumeNext(AddressErrorHandler(gson))
        } else {
            Single.error(AuthTokenException())
        }
    }

    /**
     * A 4xx HttpException has its body parsed by NetworkErrorParser into list. Other errors, and
     * 4xx responses that parse to nothing, fall back to the original throwable.
     */
    class AddressErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        override fun apply(error: Throwable): SingleSource<T> {
            val list = arrayListOf<Throwable>()
            if (error is HttpException) {
                if (error.code() in 400..499) {
                    NetworkErrorParser.parseErrors(error, gson, list)
                    list += emptyList<Throwable>()
                }
            }
            // RxJava's CompositeException rejects an empty list, so this fallback keeps the list
            // non-empty; for example, a 503 becomes a CompositeException holding that single
            // HttpException.
            if (list.isEmpty())
                list.add(error)
            return Single.error(
                CompositeException(
                    list
                )
            )
        }
    }

}
