/*
 * Exposes store results and cart totals from the repository as lazily created LiveData and
 * forwards load requests, remembering the last filter so later loads reuse it. Clearing the view
 * model disposes its subscriptions and asks StoresComponents to clear the see-all component.
 */
package app.stores.bestrated.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.bestdeals.repository.BestDealsRepository
import app.routing2.StoresComponents
import com.symelor.data.store.model3.StoreFilterParentObjectNetworkModel
import com.symelor.data.store.model3.StoreSearchRequestBody
import com.symelor.data.store.model3.StoreSortingObjectNetworkModel
import io.reactivex.disposables.CompositeDisposable

class BestRatedViewModel(
    private val repo: BestDealsRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        StoresComponents.clearBestDealsSeeAllComponent()
    }

    /**
     * Lazy, so the stream is turned into LiveData on first access of the property, not when the
     * view model is built.
     */
    val bestRatedLive by lazy { repo.bestDealsStream().toLiveData(compositeDisposable) }

    fun reload() {
        // Passes false with the most recently applied filter, which starts as empty lists.
        repo.loadBestDeals(false, filterAndSorting)
    }

    fun loadCartIfMissing() {
        if (cartCountLive.value == null) {
            repo.observeCartCount()
        }
    }

    val cartCountLive by lazy { repo.cartCountSubject.toLiveData(compositeDisposable) }

    var stores = listOf<StoreFilterParentObjectNetworkModel>()
    var filters = listOf<StoreSortingObjectNetworkModel>()

    private var filterAndSorting = StoreSearchRequestBody(listOf(), listOf())

    /**
     * Called with no argument, this stores empty filter and sort lists and passes true to the
     * repository.
     */
    fun applyFilterAndSorting(filterAndSorting: StoreSearchRequestBody = StoreSearchRequestBody(listOf(), listOf())) {
        this.filterAndSorting = filterAndSorting
        repo.loadBestDeals(true, filterAndSorting)
    }


}
