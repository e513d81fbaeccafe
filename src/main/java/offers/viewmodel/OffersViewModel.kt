/*
 * Exposes the CartSession's cart stream as LiveData and forwards product, store and address
 * choices to it; clearing tears down the disposable and the top-saving offer component.
 */
package offers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data2.CartSession
import app.extensions.toLiveData
import app.network.Result
import app.offers.links.OfferComponents
import com.symelor.data.productlist.DeliveryStoreUiModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The top-saving offer sheet: the stores that sell the offer's product, and adding it from one of
 * them.
 */
class OffersViewModel(
    private val repo: CartSession,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first read, so the stream is not turned into LiveData until an observer asks for
     * it.
     */
    val offersLiveData: LiveData<Result<List<Any>>> by lazy {
        repo.cartStream.toLiveData(compositeDisposable)
    }

    fun spendOffer(productId: String, storeId: String) = repo.saveSelection(productId, storeId)

    fun selectOffer(item: DeliveryStoreUiModel, action: Int) = repo.saveDeliveryAddress(item, action)

    fun isDeliveryLocationSet(): Boolean = repo.isAddressSelected()

    override fun onCleared() {
        super.onCleared()
        // A disposed CompositeDisposable disposes anything added later, so this instance cannot
        // serve another view model.
        compositeDisposable.dispose()
        OfferComponents.clearTopSavingOfferComponent()
    }
}
