/*
 * Exposes the repository's coupon state as LiveData and forwards refresh, retry and filter actions
 * to the repository. items and title are lazy, so the stream is subscribed on first access, and
 * the subscription is held in the injected CompositeDisposable. onCleared disposes that container,
 * unregisters the repository's receivers and clears the shop offer component.
 */
package app.favourite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.offers.CouponRepository
import app.offers.links.OfferComponents
import app.extensions.toLiveData
import app.network.Result
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.disposables.CompositeDisposable

class StoreListViewModel(
    private val repository: CouponRepository,
    private val disposables: CompositeDisposable
) : ViewModel() {
    val items: LiveData<Result<List<Any>>> by lazy {
        repository.couponState.toLiveData(disposables)
    }
    val title: String by lazy {
        repository.title
    }

    override fun onCleared() {
        super.onCleared()
        repository.unregisterReceivers()
        disposables.dispose()
        OfferComponents.clearShopOfferComponent()
    }

    /**
     * Try refreshing the results. This method does not do anything if there are already
     * results visible, unless [force] is set.
     */
    fun refresh(force: Boolean = false, clear: Boolean = false) {
        // A null value means no result has arrived yet. Reading items here also starts the lazy
        // subscription if nothing has touched it before.
        if (items.value == null || force) {
            repository.setLoading(clear)
        }
    }

    fun canLoadMore() = repository.isLoading

    fun reload() {
        repository.retry()
    }

    fun onItemClicked(item: SpecialBogoOfferUiModel, position: Int, page: Int) {
        repository.applyFilter(item, position, page)
    }
}
