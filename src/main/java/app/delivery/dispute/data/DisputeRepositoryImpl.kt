package app.delivery.dispute.data

import app.modules.base.extensions.addToComposite
import app.modules.base.extensions.failed
import app.modules.base.extensions.postLoading
import app.modules.base.extensions.subscribeOnBackObserveOnMainSingle
import app.modules.base.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class DisputeRepositoryImpl(
    private val remote: DisputeRemoteSource,
    private val scheduler: SchedulerProvider,
    private val compositeDisposable: CompositeDisposable
) : DisputeRepository {
    /**
     * A PublishSubject has no replay, so an observer that subscribes after an emission misses it.
     */
    private val resultSubject: Subject<Result<Unit>> = PublishSubject.create()

    override fun raiseDispute(orderId: String, disputed: Boolean) {
        // Loading is emitted before the request starts, so observers see it ahead of success or
        // failure.
        resultSubject.postLoading()
        remote.markDisputed(orderId, disputed)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(resultSubject::success) { error -> resultSubject.failed(error) }
            .addToComposite(compositeDisposable)
    }

    override fun getDisputeResults(): Subject<Result<Unit>> = resultSubject
}
