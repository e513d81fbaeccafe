/*
 * Ignores modelClass and always returns a new OffersViewModel cast unchecked to T, so it suits
 * only requests for that class.
 */
package app.offers.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.flashsale.cart.sheet.CartRepository
import io.reactivex.disposables.CompositeDisposable

@Suppress("UNCHECKED_CAST")
class OffersViewModelFactory(private val repo: CartRepository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		return OffersViewModel(repo, compositeDisposable) as T
	}
}
