/*
 * Builds HomeDeliveryViewModel instances for ViewModelProvider.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.offers2.CartRepository

class HomeDeliveryViewModelFactory(
    private val repo: CartRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Every instance gets the same CompositeDisposable, which its onCleared disposes, and a
        // disposed composite immediately disposes anything added later.
        return HomeDeliveryViewModel(repo, compositeDisposable) as T
    }
}
