/*
 * Turns the repository's best-rated and cart-count streams into LiveData. Each stream is
 * subscribed into the shared CompositeDisposable on its first read. applyFilterAndSorting stores a
 * request body and loads with true, while reload repeats the stored body with false. onCleared
 * disposes the subscriptions and drops the cached best-rated component.
 */
package app.stores.offers.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import app.stores.bestrated.data.BestRatedRepository
import app.routing2.StoresComponents
import store.search.model.StoreSearchPageUiModel
import io.reactivex.disposables.CompositeDisposable

class StoreOffersViewModel(private val repository: BestRatedRepository,
                           private val disposables: CompositeDisposable) : ViewModel() {

    var filters: List<StoreFilterParentObjectNetworkModel> = listOf()
    var sortings: List<StoreSortingObjectNetworkModel> = listOf()
    /**
     * This holds the last applied body. Because it starts empty, calling reload before any apply
     * sends empty filter and sort lists.
     */
    private var filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())

    val offersLiveData: LiveData<Result<StoreSearchPageUiModel>> by lazy {
        repository.observeBestRated().toLiveData(disposables)
    }

    val summaryLiveData: LiveData<CartUpdateModel> by lazy {
        repository.observeCartCount().toLiveData(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the subscriptions held for this view model
        disposables.dispose()
        StoresComponents.clearBestRatedSeeAllComponent()
    }

    fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(emptyList(), emptyList())) {
        this.filterAndSorting = filterAndSorting
        repository.loadBestRated(true, this.filterAndSorting)
    }

    /** Requests the summary only while it has no value yet */
    fun loadIfEmpty() {
        // Reading summaryLiveData here triggers its lazy subscription if nothing has read it yet.
        if(summaryLiveData.value == null) {
            repository.refreshCartCount()
        }
    }

    fun reload() {
        repository.loadBestRated(false, filterAndSorting)
    }

}
