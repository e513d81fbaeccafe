/*
 * Exposes the repository's two result subjects as LiveData and passes load, apply and remove
 * requests on to the repository. Load results arrive on checkoutOffers, and results from both
 * apply paths arrive on offers.
 */
package app.offers.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import app.offers.links.OfferComponents
import app.offers.repository.OffersLocalSource
import io.reactivex.disposables.CompositeDisposable

class OfferViewModel(
    private val repository: OffersLocalSource,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {
    /**
     * Built on first read, so the subject is not observed until something asks for this property;
     * the subscription is added to the injected container.
     */
    val offers: LiveData<Result<List<Any>>> by lazy {
        repository.getValueOffersSubject().toLiveData(compositeDisposable)
    }

    val checkoutOffers : LiveData<Result<List<Any>>> by lazy {
        repository.getSpendOffersSubject().toLiveData(compositeDisposable)
    }


    /**
     * Disposes the injected container, which ends the LiveData subscriptions added to it, then
     * clears the component held by OfferComponents.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        OfferComponents.clearValueOfferComponent()

    }

    /**
     * The order of arguments changes here, because deleteOffer takes the offer id before the store
     * id.
     */
    fun spendOffer(storeId : String,offerId: String,isApplied: Boolean) {
        repository.deleteOffer(offerId,storeId,isApplied)
    }

    fun applyValueOffer(storeId: String,offerId: String, isApplied: Boolean) {
        repository.saveOffer(offerId, storeId,isApplied)
    }

    fun loadSpecialValues(storeId: String) {
        repository.setCartId(storeId)
    }

}
