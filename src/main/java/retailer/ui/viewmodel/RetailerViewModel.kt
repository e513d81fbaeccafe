/*
 * Forwards a retailer selection to StoreReviewsRepository and exposes the repository's reviews
 * subject as LiveData.
 */
package retailer.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.routing2.StoresComponents
import io.reactivex.disposables.CompositeDisposable
import store.review.data.StoreReviewsRepository

class RetailerViewModel(private val repo: StoreReviewsRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {
    /**
     * Lazy, so the LiveData bridge is built on first access, with compositeDisposable passed along
     * to hold its subscription.
     */
    val results by lazy { repo.reviewsSubject.toLiveData(compositeDisposable) }
    /**
     * Disposing the composite ends subscriptions made through it, and the reviews component is
     * cleared too.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        StoresComponents.clearAllReviewsComponent()
    }

    fun selectRetailer(retailerUid: String , retailerId : Long) {
        repo.fetchReviews(retailerUid , retailerId)
    }
}
