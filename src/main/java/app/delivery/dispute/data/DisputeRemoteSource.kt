/*
 * Declares the network call that sets or clears the dispute flag on an order.
 */
package app.delivery.dispute.data

import io.reactivex.Single

internal interface DisputeRemoteSource {
    fun markDisputed(orderId: String, disputed: Boolean): Single<Unit>
}
