/*
 * Passes the screen's calls straight through to BogoRepository and exposes its offer stream as
 * LiveData. When cleared, it disposes its subscriptions and drops the cached BOGO Dagger
 * component.
 */
package offers.bogo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.getEmptyString
import app.extensions.toLiveData
import app.network.Result
import app.bogo.data.BogoRepository
import app.offers.links.OfferComponents
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable

internal class BogoOfferViewModel(private val repo: BogoRepository, private val compositeDisposable: CompositeDisposable) : ViewModel() {
    var storeId = getEmptyString()
    /**
     * Lazy, so the subscription starts the first time offers is read and is tied to
     * compositeDisposable.
     */
    val offers: LiveData<Result<List<Any>>> by lazy {
        repo.offersStream.toLiveData(compositeDisposable)
    }
    
    override fun onCleared() {
        super.onCleared()
        // This also disposes the repository's pending cart updates when the same
        // CompositeDisposable instance was given to both.
        compositeDisposable.dispose()
        OfferComponents.clearBogoOfferComponent()
    }
    
    fun addOffers(offerList: List<SpecialBogoOfferUiModel>) = repo.setOffers(offerList)
    
    fun setItemQuantity(storedId: String, productId: String, qty: Int) = repo.saveSelection(storedId, productId, qty)
}
