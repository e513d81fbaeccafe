/*
 * Holds stores search state over a NewlyOpenedShopRepository. The stores stream and the cart count
 * stream become LiveData on first access, and their subscriptions go into the shared
 * CompositeDisposable. applyFilterAndSorting stores a new filter body and calls loadStores with
 * true. reload repeats the stored body with false.
 */
package app.stores.offers.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import newlyopened.data.NewlyOpenedShopRepository
import app.routing2.StoresComponents
import store.search.model.StoreSearchPageUiModel
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel

class OffersViewModel(
    private val repo: NewlyOpenedShopRepository,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable
) : ViewModel() {

    var offers = listOf<StoreFilterParentObjectNetworkModel>()
    var filters = listOf<StoreSortingObjectNetworkModel>()

    private var filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(listOf(), listOf())

    /**
     * Lazy, so the repository stream is subscribed only when something first reads this LiveData.
     */
    val offersResult: LiveData<Result<StoreSearchPageUiModel>> by lazy {
        repo.storesStream().toLiveData(compositeDisposable)
    }

    val session: LiveData<CartUpdateModel> by lazy {
        repo.cartCountStream().toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // The CompositeDisposable instance comes from the factory, so dispose() here reaches everything else holding
        // that same instance.
        compositeDisposable.dispose()
        // Runs after disposal so the component is released once the screen's subscriptions have
        // stopped.
        StoresComponents.clearNewlyOpenedSeeAllComponent()
    }

    fun refreshIfEmpty() {
        // Sync starts only while the session LiveData holds no cart value.
        if (session.value == null) {
            repo.startCartCountSync()
        }
    }

    /**
     * With no argument, empty filter and sort lists are stored and loaded.
     */
    fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(listOf(), listOf())) {
        this.filterAndSorting = filterAndSorting
        repo.loadStores(true, filterAndSorting)
    }

    fun reload() {
        repo.loadStores(false, filterAndSorting)
    }
}
