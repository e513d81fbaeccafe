/*
 * Runs dispute requests through the scheduler provider and pushes their progress into one subject.
 * Callers observe that subject through getDisputeResults.
 */
package app.delivery.dispute.data

import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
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
     * A PublishSubject replays nothing, so observers must subscribe before raiseDispute to see its
     * loading and result events.
     */
    private val resultSubject: Subject<Result<Unit>> = PublishSubject.create()

    override fun raiseDispute(orderId: String, disputed: Boolean) {
        resultSubject.postLoading()
        // The subscription joins the injected CompositeDisposable, so disposing that composite
        // cancels a request still in flight.
        remote.markDisputed(orderId, disputed)
            .subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe(resultSubject::success) { error -> resultSubject.failed(error) }
            .addToComposite(compositeDisposable)
    }

    override fun getDisputeResults(): Subject<Result<Unit>> = resultSubject
}
