/*
 * Returns a StoreListViewModel for any requested class. Because the cast is unchecked, asking for
 * another ViewModel type fails only where the caller uses the result as that type.
 */
package app.favourite.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cart.offers.CouponRepository
import io.reactivex.disposables.CompositeDisposable

class ViewModelFactory(
    private val repository: CouponRepository,
    private val disposables: CompositeDisposable
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StoreListViewModel(repository, disposables) as T
    }
}
