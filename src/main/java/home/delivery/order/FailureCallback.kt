/*
 * Forwards a stream error into the results subject through failed; OrderRepositoryImpl passes
 * onFailure as its error consumer.
 */
package home.delivery.order

import app.extensions.failed
import app.network.Result
import app.order.ui.OrderInProgressUiModel
import io.reactivex.subjects.Subject

class FailureCallback(private val subject: Subject<Result<List<OrderInProgressUiModel>>>) {
    fun onFailure(it: Throwable) {
        subject.failed(it)
    }
}
