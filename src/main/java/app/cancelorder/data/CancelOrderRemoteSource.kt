/*
 * Implements the cancel-order network calls on HomeDeliveryApi, reading the auth token and member
 * id from SharedPreferences on every call. When the token is blank, the call fails at once with
 * AuthTokenException and no request is made. Otherwise the API stream's errors pass through a
 * mapper that turns them into one CompositeException. The two nested mappers share the same logic,
 * one per endpoint, and a new one is created for each request.
 */
package app.cancelorder.data

import android.content.Context
import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.cancelorder.network.CancelOrderNetworkModel
import com.symelor.data.cancelorder.network.CancelOrderResponseNetworkModel
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.order.CancelOrderRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

class CancelOrderRemoteSource(
    context: Context,
    private val webService: HomeDeliveryApi,
    private val gson: Gson,
    private val sp: SharedPreferences
) : CancelOrderRemote {

    /**
     * Read from preferences on each access, so a token saved or cleared after construction is
     * picked up by the next call.
     */
    private val authToken: String
        get() = sp.getStringOrEmpty("Access_Aauthentication_token")

    private val memberUuid: String
        get() = sp.getStringOrEmpty("member_uid")

    /**
     * The blank check runs when the method is called, not on subscription, so retries of the
     * returned Single keep that outcome. isBlank treats empty and whitespace-only tokens alike.
     */
    override fun getCancelReasons(): Single<CancelOrderNetworkModel> {
        return if (authToken.isBlank())
            Single.error(AuthTokenException())
        else
            webService.getCancelReasons(authToken, memberUuid)
                .onErrorResumeNext(ReasonsErrorMapper(gson))
    }

    override fun cancelOrder(
        orderId: String,
        request: CancelOrderRequest
    ): Single<CancelOrderResponseNetworkModel> {
        return if (authToken.isBlank())
            Single.error(AuthTokenException())
        else
            webService.cancelOrder(authToken, memberUuid, orderId, request)
                .onErrorResumeNext(CancelErrorMapper(gson))
    }

    /** Parses HTTP error bodies and rethrows everything as one [CompositeException]. */
    class ReasonsErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * HTTP errors of any status code go with the list to
         * NetworkErrorParser.parseValidationErrors; any other throwable is left to the fallback
         * below.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptionList: MutableList<Throwable> = mutableListOf()
            when (t) {
                is HttpException -> {
                    when (t.code()) {
                        in 400..401 -> {
                            NetworkErrorParser.parseValidationErrors(t, gson, exceptionList)
                        }
                        else -> {
                            NetworkErrorParser.parseValidationErrors(
                                t,
                                gson,
                                exceptionList
                            )
                        }
                    }
                    exceptionList.addAll(emptyList())
                }
            }
            // Covers non-HTTP errors and HTTP errors that added no entries: the original throwable
            // is wrapped, so CompositeException, which rejects an empty list, always gets one.
            if (exceptionList.isEmpty()) {
                exceptionList.add(t)
            }
            return Single.error(CompositeException(exceptionList))
        }
    }

    /** Parses HTTP error bodies and rethrows everything as one [CompositeException]. */
    class CancelErrorMapper<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {

        /**
         * Same mapping for the cancel request: a 404 and a 401 both go through
         * parseValidationErrors, and an IOException becomes the only entry of the
         * CompositeException.
         */
        override fun apply(t: Throwable): SingleSource<out T> {
            val exceptionList: MutableList<Throwable> = mutableListOf()
            when (t) {
                is HttpException -> {
                    when (t.code()) {
                        in 400..401 -> {
                            NetworkErrorParser.parseValidationErrors(t, gson, exceptionList)
                        }
                        else -> {
                            NetworkErrorParser.parseValidationErrors(
                                t,
                                gson,
                                exceptionList
                            )
                        }
                    }
                    exceptionList.addAll(emptyList())
                }
            }
            if (exceptionList.isEmpty()) {
                exceptionList.add(t)
            }
            return Single.error(CompositeException(exceptionList))
        }
    }
}
