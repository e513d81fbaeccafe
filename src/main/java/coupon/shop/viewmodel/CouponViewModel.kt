/*
 * Exposes the offers repository's subject as LiveData and ties its lifetime to this ViewModel.
 * Clearing stops the repository, disposes the subscriptions and clears the shop coupon offer
 * component.
 */
package coupon.shop.viewmodel

import androidx.lifecycle.ViewModel
import app.extensions.toLiveData
import app.offers.links.OfferComponents
import app.coupons.offers.data.OffersRepository
import io.reactivex.disposables.CompositeDisposable

class CouponViewModel(
    private val repository: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    val couponData by lazy {
        repository.offersSubject.toLiveData(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        repository.stop()
        compositeDisposable.dispose()
        OfferComponents.clearShopCouponOfferComponent()
    }

    fun refresh(force: Boolean) {
        // Without force, this loads only while no value has arrived yet.
        if (couponData.value == null || force) {
            repository.refresh()
        }
    }

}
