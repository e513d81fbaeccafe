/*
 * Starts dispute requests and exposes a stream of their loading, success and failure results.
 */
package app.delivery.dispute.data

import app.network.Result
import io.reactivex.subjects.Subject

internal interface DisputeRepository {
    fun raiseDispute(orderId: String, disputed: Boolean)
    fun getDisputeResults(): Subject<Result<Unit>>
}
