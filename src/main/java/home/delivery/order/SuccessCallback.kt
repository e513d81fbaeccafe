/*
 * Forwards a finished list into the results subject through success; OrderRepositoryImpl passes
 * onSuccess as its success consumer.
 */
package home.delivery.order

import app.extensions.success
import app.network.Result
import app.order.ui.OrderInProgressUiModel
import io.reactivex.subjects.Subject

class SuccessCallback(private val subject: Subject<Result<List<OrderInProgressUiModel>>>) {
    fun onSuccess(it: List<OrderInProgressUiModel>) {
        subject.success(it)
    }
}
