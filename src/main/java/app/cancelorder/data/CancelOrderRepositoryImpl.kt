/*
 * Runs the cancel-order remote calls and publishes their progress and outcome on two subjects.
 * Each call first emits a loading state, then retries failures, switches threads through the
 * scheduler provider, and ends in success or failed. Subscriptions go into the injected
 * CompositeDisposable, so they live until its owner disposes it.
 */
package app.cancelorder.data

import android.content.Context
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import com.symelor.data.cancelorder.network.CancelOrderResponseNetworkModel
import com.symelor.data.cancelorder.ui.CancelOrderReasonsUiModel
import com.symelor.data.delivery.order.CancelOrderRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CancelOrderRepositoryImpl(
    context: Context,
    private val remote: CancelOrderRemote,
    private val schedulerProvider: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : CancelOrderRepository {

    /**
     * PublishSubject replays nothing, so observers must subscribe before a fetch starts to see its
     * loading and result states.
     */
    private val orderSubject: Subject<Result<List<Any>>> = PublishSubject.create()
    private val cancelOrderSubject: PublishSubject<Result<CancelOrderResponseNetworkModel>> =
        PublishSubject.create()

    override val orders: Subject<Result<List<Any>>>
        get() = orderSubject
    override val cancelResult: PublishSubject<Result<CancelOrderResponseNetworkModel>>
        get() = cancelOrderSubject

    override fun getCancelReasons() {
        orderSubject.loading(true)
        // retry(2) resubscribes up to twice, so at most three requests are sent, and the errors
        // seen here are already wrapped by the remote's mapper. A response with null data or null
        // reasons maps to an empty list and is reported as success.
        remote.getCancelReasons()
            .retry(2)
            .map {
                // This map builds a fresh list of reasons for each call, and success emits it.
                it.data?.cancellationReasons?.map { reason ->
                    CancelOrderReasonsUiModel(reason)
                }.orEmpty()
            }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ reasons ->
                orderSubject.success(reasons)
            }, {
                orderSubject.failed(it)
            })
            .addToComposite(compositeDisposable)
    }

    override fun cancelOrder(orderId: String, request: CancelOrderRequest) {
        cancelOrderSubject.loading()
        remote.cancelOrder(orderId, request)
            .retry(2)
            .map { it }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe({ cancelOrderSubject.success(it) }, { cancelOrderSubject.failed(it) })
            .addToComposite(compositeDisposable)
    }
}
