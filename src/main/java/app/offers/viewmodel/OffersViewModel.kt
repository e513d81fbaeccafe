/*
 * View model exposing cart items from CartRepository as LiveData and forwarding removals and
 * quantity changes to it.
 */
package app.offers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.flashsale.cart.sheet.CartRepository
import app.offers.links.OfferComponents
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable

class OffersViewModel(private val repo: CartRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {
	/**
	 * Read once at construction; isAuthenticated returns this stored value, not a fresh one.
	 */
	private val loggedIn = repo.isCartEmpty
	val offers: LiveData<Result<List<Any>>> by lazy {
		repo.observeCartItems().toLiveData(compositeDisposable)
	}

	/**
	 * Disposes the injected CompositeDisposable, which also cancels anything else added to that
	 * same instance.
	 */
	override fun onCleared() {
		super.onCleared()
		compositeDisposable.dispose()
		OfferComponents.clearExclusiveOfferComponent()
	}

	fun loadProduct(productId: String) {
		repo.removeItem(productId)
	}

	fun isAuthenticated() = loggedIn

	fun redeem(item: DeliveryStoreUiModel, count: Int) {
		repo.updateItemQuantity(item, count)
	}
}
