/*
 * Builds a CreateReviewViewModel from the repository and CompositeDisposable it holds. It does not
 * consult modelClass, so every request yields that type cast to T, and each model gets the same
 * composite.
 */
package stores.review.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.stores.offers.data.OffersRepository
import io.reactivex.disposables.CompositeDisposable

class CreateReviewViewModelFactory(
    private val repo: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateReviewViewModel(
            repo,
            compositeDisposable
        ) as T
    }
}
