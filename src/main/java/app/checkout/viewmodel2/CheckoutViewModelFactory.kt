/*
 * Builds CheckoutViewModel instances around one HomeDeliveryRepository and CompositeDisposable.
 */
package app.checkout.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.category.HomeDeliveryRepository
import io.reactivex.disposables.CompositeDisposable

class CheckoutViewModelFactory(private val repo: HomeDeliveryRepository,
                               private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored; every call returns a new CheckoutViewModel sharing this factory's
        // repository and composite.
        @Suppress("UNCHECKED_CAST")
        return CheckoutViewModel(repo, compositeDisposable) as T
    }
}
