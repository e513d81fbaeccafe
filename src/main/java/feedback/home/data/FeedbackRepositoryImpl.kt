/*
 * Uploads feedback through the remote source, records the submission locally once the upload
 * succeeds, and reports loading, success or failure on resultsSubject. The subscription is added
 * to compositeDisposable, so disposing it stops a pending result from being delivered. Play Store
 * and dismissal choices go straight to the local source.
 */
package feedback.home.data

import app.common.res.config.RemoteConfig
import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FeedbackRepositoryImpl(
    private val remote: FeedbackRemoteDataSource,
    private val local: FeedbackLocalDataSource,
    private val schedulerProvider: SchedulerProvider,
    remoteConfig: RemoteConfig,
    private val compositeDisposable: CompositeDisposable
) : FeedbackRepository {
    /**
     * Read once at construction; toInt keeps only the low 32 bits of the configured Long.
     */
    override val minRating = remoteConfig.getLong("feedback_min_rating").toInt()
    override val resultsSubject: PublishSubject<Result<Unit>> by lazy { PublishSubject.create<Result<Unit>>() }
    override fun submitFeedback(rating: Float, feedback: String) {
        resultsSubject.postLoading()
        remote.uploadFeedback(rating, feedback)
            .map { local.logFeedbackGivenDate() }
            .subscribeOnBackObserveOnMainSingle(schedulerProvider)
            .subscribe(resultsSubject::success, resultsSubject::failed)
            .addToComposite(compositeDisposable)
    }

    override fun recordPlayStore() {
        local.recordPlayStore()
    }

    override fun recordDismissed() {
        local.recordDismissed()
    }

}
