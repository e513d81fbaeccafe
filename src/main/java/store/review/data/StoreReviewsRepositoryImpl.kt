/*
 * Loads review pages on demand and accumulates them into one list. Each fetchReviews call requests
 * the page at the given offset, appends its reviews as ReviewEntity, and publishes either the
 * whole list or the error on reviewsSubject.
 */
package store.review.data

import app.extensions.addTo as addToComposite
import app.extensions.failed
import app.extensions.loading as postLoading
import app.extensions.performOnBackOutOnMain as subscribeOnBackObserveOnMainSingle
import app.extensions.success
import app.network.Result
import app.network.SchedulerProvider
import app.api.envelope.PaginationEnvelopeBase
import com.symelor.data.store.model2.ReviewEntity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class StoreReviewsRepositoryImpl(private val remote: StoreReviewsRemoteDataSource,
                                 private val scheduler: SchedulerProvider,
                                 private val compositeDisposable: CompositeDisposable
) : StoreReviewsRepository {


    override val reviewsSubject: PublishSubject<Result<List<ReviewEntity>>> = PublishSubject.create()
    /**
     * Holds the paging state copied from the latest envelope; its hasNextPage gates every further
     * request.
     */
    private val loadingGuard = PaginationEnvelopeBase()
    private val reviews = arrayListOf<ReviewEntity>()

    override fun fetchReviews(retailerUid: String, offset: Long) {
        if (!loadingGuard.hasNextPage) return
        reviewsSubject.postLoading(true)
        val subscription = remote.getStoreReviews(retailerUid, offset = offset)
            .map { envlope -> synchronized(reviews) {
                loadingGuard.copyFrom(envlope)
                reviews.addAll(envlope.results.map(::ReviewEntity))
                // Emits a snapshot, so later appends don't change a list that subscribers already
                // hold.
                reviews.toList()
            } }.subscribeOnBackObserveOnMainSingle(scheduler)
            .subscribe({
                reviewsSubject.success(it)
            }, {
                reviewsSubject.failed(it)
            })

        subscription.addToComposite(compositeDisposable)
    }
}
