/*
 * Runs scratch-card requests through the remote source and publishes reveal outcomes to one
 * PublishSubject of Result values. revealScratchCard posts loading, then either success with a
 * mapped UI model or a failure. markScratchCardAsRead only feeds analytics and drops its result.
 * Every subscription is added to the injected CompositeDisposable, so disposing it cancels
 * requests still in flight.
 */
package scratchcard.repository

import android.content.SharedPreferences
import analytics.AnalyticsHolder
import app.extensions.addTo as addToComposite
import app.extensions.doOp as doOnEachSingle
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.tryAgain as retryAfterDelay
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.scratchcard.model.ScratchCardDetailsUiModel
import com.symelor.data.offer2.ScratchCardNetworkModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ScratchCardRepositoryImpl(
    private val remote: ScratchCardRemoteSource,
    private val scheduler: SchedulerProvider,
    preferences: SharedPreferences,
    private val compositeDisposable: CompositeDisposable,
) : ScratchCardRepository {

    /**
     * A PublishSubject replays nothing, so an observer must subscribe through
     * observeScratchCardState before revealScratchCard is called, or it misses the loading state
     * and the result.
     */
    private val stateSubject: Subject<Result<ScratchCardDetailsUiModel>> = PublishSubject.create()

    override fun markScratchCardAsRead(scratchCardId: String) {
        // Nothing from this call reaches the state subject: both subscribe consumers do nothing,
        // and the response only feeds RevealAnalytics.
        remote.markScratchCardRead(scratchCardId)
                .doOnEachSingle(RevealAnalytics)
                .retryAfterDelay(2L)
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(
                        NoOpSuccessConsumer,
                        NoOpErrorConsumer)
                .addToComposite(compositeDisposable)
    }

    override fun revealScratchCard(scratchCardId: String) {
        // Loading is posted before the request starts, so observers see it ahead of success or
        // failure.
        observeScratchCardState().postLoading()

        // map comes after the retry step, so the UI model is built only from a response that
        // passes through it.
        remote.getScratchCard(scratchCardId)
                .retryAfterDelay(2L)
                .map(ScratchCardModelMapper)
                .subscribeOnBackObserveOnMainSingle(scheduler)
                .subscribe(SuccessForwarder(observeScratchCardState()), FailureForwarder(observeScratchCardState()))
                .addToComposite(compositeDisposable)
    }

    override fun observeScratchCardState(): Subject<Result<ScratchCardDetailsUiModel>> {
        return stateSubject
    }

    /**
     * Builds one analytics event from the response; id and description go through orEmpty and the
     * date fields through toString, so those keys never hold null.
     */
    private object RevealAnalytics : (ScratchCardNetworkModel) -> Unit {
        override fun invoke(param: ScratchCardNetworkModel) {
            with(AnalyticsHolder.instance) {
                trackEvent(
                        eventName = "scratch card reveled",
                        details = mapOf(
                                "scratch Card Id" to param.id.orEmpty(),
                                "scratch Card isScratched" to param.isScratched,
                                "scratch Card created date" to param.createdOn.toString(),
                                "scratch Card expiry date" to param.offerValidTill.toString(),
                                "scratch Card valid from date" to param.offerValidFrom.toString(),
                                "scratch Card description" to param.offerShortDescription.orEmpty(),
                                "scratch Card is bad luck" to param.isBadLuckScratchCard,
                                "scratch Card check out min value" to param.minSpendAmount,
                                "scratch Card allow from date" to param.scratchedAllowFrom.toString()
                        ))
            }
        }
    }

    private object ScratchCardModelMapper : (ScratchCardNetworkModel) -> ScratchCardDetailsUiModel {
        override fun invoke(param: ScratchCardNetworkModel): ScratchCardDetailsUiModel {
            return ScratchCardDetailsUiModel(param)
        }
    }

    /**
     * Passing an error consumer, even an empty one, keeps a failed mark-read from reaching
     * RxJava's global error handler; the failure is simply dropped.
     */
    private object NoOpSuccessConsumer : Consumer<ScratchCardNetworkModel> {
        override fun accept(word: ScratchCardNetworkModel) {}
    }

    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

    /**
     * The forwarders adapt the subject's failed and success extensions to the function shapes
     * subscribe expects, each bound to the subject it is given.
     */
    private class FailureForwarder(
        private val subject: Subject<Result<ScratchCardDetailsUiModel>>,
    ) : (Throwable) -> Unit {
        override fun invoke(param: Throwable) {
            subject.failed(param)
        }
    }

    private class SuccessForwarder(
        private val subject: Subject<Result<ScratchCardDetailsUiModel>>,
    ) : (ScratchCardDetailsUiModel) -> Unit {
        override fun invoke(param: ScratchCardDetailsUiModel) {
            subject.success(param)
        }
    }
}
