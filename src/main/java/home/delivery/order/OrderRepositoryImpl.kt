/*
 * Runs order fetches and publishes their outcomes on one results subject. selectOrder posts
 * loading, calls the remote source, and turns each order into a UI model tagged with the selected
 * id. It then delivers success or failure to results on the main scheduler.
 */
package home.delivery.order

import app.extensions.addTo as addToComposite
import app.extensions.mapEachItem
import app.extensions.loading as postLoading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.network.Result
import app.network.SchedulerProvider
import app.order.ui.OrderInProgressUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OrderRepositoryImpl(
    local: OrderLocalSource,
    private val remote: OrderRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : OrderRepository {

    /**
     * A PublishSubject gives observers only the events sent after they subscribe, so anything
     * posted earlier is lost.
     */
    override val results: Subject<Result<List<OrderInProgressUiModel>>> =
        PublishSubject.create()

    override fun selectOrder(selectedOrderId: String) {
        results.postLoading()

        // tryAgain wraps only the remote Single, ahead of the mapping steps; each call starts its
        // own request, and earlier ones keep running.
        val disposable = remote.getOrder()
            .retryAfterDelay(2L)
            .map(ResultToOrders)
            .mapEachItem(OrderToItem(selectedOrderId))
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(
                SuccessCallback(results)::onSuccess,
                FailureCallback(results)::onFailure
            )

        // Disposing the shared composite cancels every request still pending.
        disposable.addToComposite(compositeDisposable)
    }

}
