/*
 * Exposes repository streams to the search screen as LiveData and forwards its actions to
 * HomeDeliveryRepository. Results come back only through those streams, not through return values.
 */
package app.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data5.HomeDeliveryRepository
import app.deeplink.ComponentRegistry
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.search.model.SearchUiModel
import io.reactivex.disposables.CompositeDisposable

class SearchViewModel(private val repo: HomeDeliveryRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so a stream is subscribed only when its property is first read, and toLiveData holds
     * the subscription in the shared compositeDisposable.
     */
    private val searchResultLiveData by lazy { repo.observeCartSummary().toLiveData(compositeDisposable) }

    private val historyLiveData by lazy { repo.observeCartItems().toLiveData(compositeDisposable) }

    private val suggestionsLiveData by lazy { repo.observeCartProducts().toLiveData(compositeDisposable) }

    override fun onCleared() {
        super.onCleared()
        repo.resetCart()
        // The factory hands one CompositeDisposable to every view model it creates, and a disposed
        // CompositeDisposable disposes anything added later. Another instance from the same
        // factory therefore gets no live streams.
        compositeDisposable.dispose()
        ComponentRegistry.clearSearchProductListComponent()
    }

    val searchResult: LiveData<CartUpdateModel>
        get() = searchResultLiveData

    val history: LiveData<Result<MutableList<Any>>>
        get() = historyLiveData

    val suggestions: LiveData<Result<MutableList<SearchUiModel>>>
        get() = suggestionsLiveData

    fun loadIfEmpty() {
        // Reading searchResult also starts its lazy subscription. The value stays null until the
        // stream emits, so a call before the first emission clears cart items and later calls do
        // nothing.
        if (searchResult.value == null) {
            repo.clearCartItems()
        }
    }

    fun startSearch(searchTerm: String, memberUid: String?) {
        // startSearch and loadNextPage differ only in this flag: true here, false in loadNextPage.
        repo.setDeliveryOption(true, searchTerm, memberUid.orEmpty())
    }

    fun loadNextPage(searchTerm: String, memberUid: String?) {
        repo.setDeliveryOption(false, searchTerm, memberUid.orEmpty())
    }

    fun removeSearchTerm(searchTerm: String?) {
        // A null term is passed on as an empty string.
        repo.removeCoupon(searchTerm.orEmpty())
    }

    fun addItem(storedId: String, productId: String, qty: Int) {
        repo.addToCart(storedId, productId, qty)
    }

    fun removeItem(storedId: String, productId: String, qty: Int) {
        repo.updateCartItem(storedId, productId, qty)
    }

    fun updateItemQuantity(storedId: String, productId: String, qty: Int, position: Int) {
        repo.placeOrder(storedId, productId, qty, position)
    }

}
