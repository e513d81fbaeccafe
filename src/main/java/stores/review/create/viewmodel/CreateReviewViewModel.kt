/*
 * Exposes the offers repository's stream as LiveData and forwards submitReview to refreshOffers,
 * so outcomes arrive on results rather than as a return value. Clearing disposes the composite and
 * resets the create-review component.
 */
package stores.review.create.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.stores.offers.data.OffersRepository
import app.routing2.StoresComponents
import com.symelor.data.store.model2.OfferUiModel
import io.reactivex.disposables.CompositeDisposable

internal class CreateReviewViewModel internal constructor(
    private val repo: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the subscription to offersSubject is created only when results is first read, and
     * it is held by compositeDisposable.
     */
    val results: LiveData<Result<List<OfferUiModel>>> by lazy {
        repo.offersSubject.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        StoresComponents.clearCreateReviewComponent()
    }

    fun submitReview(retailerUid: String, shouldTrack: Boolean, canSave: Long) {
        repo.refreshOffers(retailerUid, shouldTrack, canSave)
    }
}
