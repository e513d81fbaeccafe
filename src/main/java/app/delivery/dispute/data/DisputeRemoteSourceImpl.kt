/*
 * Sends an order's dispute flag to HomeDeliveryApi and reports the outcome as a Single<Unit>. The
 * auth token read from preferences decides whether the call is made at all. On success,
 * ToUnitMapper throws away the returned order detail. On failure, DisputeErrorHandler rewrites the
 * error before it reaches the subscriber.
 */
package app.delivery.dispute.data

import android.content.SharedPreferences
import app.extensions.NetworkErrorParser
import app.extensions.getStringOrEmpty
import app.api.errors.AuthTokenException
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.delivery.order.DeliveryOrderDetail
import com.symelor.data.delivery.order.OrderActions
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

internal class DisputeRemoteSourceImpl(
    private val service: HomeDeliveryApi,
    private val preferences: SharedPreferences,
    private val gson: Gson
) : DisputeRemoteSource {

    /**
     * Read once when the instance is built, so a token saved to preferences afterwards is not seen
     * by this instance.
     */
    private val authToken: String = preferences.getStringOrEmpty("authentication_token")

    override fun markDisputed(orderId: String, disputed: Boolean): Single<Unit> {
        // A blank token fails at once with AuthTokenException and sends no request.
        val idle = if (!authToken.isBlank()) {
            // The flag is inverted before it reaches createDisputeOnDelivery, so disputed = true
            // sends false.
            service.updateOrder(authToken, orderId, OrderActions.createDisputeOnDelivery(!disputed))
                .map(ToUnitMapper)
                .onErrorResumeNext(DisputeErrorHandler<Unit>(gson))
        } else {
            Single.error(AuthTokenException())
        }
        return idle
    }

    /**
     * Drops the order detail, so callers learn only that the update succeeded.
     */
    private object ToUnitMapper : Function<DeliveryOrderDetail, Unit> {
        override fun apply(response: DeliveryOrderDetail) {
            consumeResponse(response)
        }

        private fun consumeResponse(response: DeliveryOrderDetail) = Unit
    }

    private class DisputeErrorHandler<T>(private val gson: Gson) : Function<Throwable, SingleSource<out T>> {
        /**
         * Only HttpException errors with code() in 400..499 go through NetworkErrorParser. Any other
         * error, or a parse that adds nothing, falls back to the original error.
         */
        override fun apply(error: Throwable): SingleSource<out T> {
            val errors = mutableListOf<Throwable>()
            if (error is HttpException && error.code() in 400..499) {
                NetworkErrorParser.parseErrors(error, gson, errors)
                errors.addAll(emptyList())
            }
            // When nothing was parsed, the original error is kept, because RxJava's
            // CompositeException rejects an empty list.
            if (errors.isEmpty()) errors.add(error)

            // Every failure, even a single one, reaches subscribers wrapped in a
            // CompositeException.
            return Single.error(CompositeException(errors))
        }
    }
}
