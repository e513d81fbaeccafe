package app.stores.offers.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import newlyopened.data.NewlyOpenedShopRepository

/**
 * Hands the same repository and CompositeDisposable instance to every OffersViewModel it creates.
 */
class OffersViewModelFactory(
    private val repo: NewlyOpenedShopRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked, so this always returns an OffersViewModel.
        return OffersViewModel(repo, compositeDisposable) as T
    }
}
