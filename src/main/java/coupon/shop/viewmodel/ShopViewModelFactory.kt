/*
 * Factory that ignores the requested class and returns a new CouponViewModel built from the
 * repository and CompositeDisposable it holds.
 */
package coupon.shop.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupons.offers.data.OffersRepository
import io.reactivex.disposables.CompositeDisposable

class ShopViewModelFactory(
    private val repository: OffersRepository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CouponViewModel(repository, compositeDisposable) as T
    }

}
