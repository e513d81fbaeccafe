/*
 * Exposes coupon repository streams as LiveData and passes user actions on to the repository. Each
 * LiveData is built lazily, on first read, from its repository stream using the shared composite
 * disposable.
 */
package scratchcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.cart.data.CouponRepository
import app.coupons.di.CouponComponents
import app.extensions.toLiveData
import app.network.Result
import app.scratchcard.model2.ScratchCardListUiModel
import io.reactivex.disposables.CompositeDisposable

class ScratchCardViewModel(private val repo: CouponRepository,
                           private val compositeDisposable: CompositeDisposable): ViewModel() {

    val scratchCards : LiveData<Result<List<Any>>> by lazy {
        repo.observeOffers().toLiveData(compositeDisposable)
    }

    val completion : LiveData<Unit> by lazy {
        repo.observeCoupons().toLiveData(compositeDisposable)
    }

    val couponMessage : LiveData<Result<String>> by lazy {
        repo.observeCity().toLiveData(compositeDisposable)
    }

    private var loading: Boolean = false

    override fun onCleared() {
        super.onCleared()
        CouponComponents.clearHomeComponent()
        // Disposing the injected composite ends all subscriptions held in it, and anything added
        // to it afterwards is disposed at once.
        compositeDisposable.dispose()
    }

    fun applyCoupon(couponCode: String) {
        repo.removeOffer(couponCode)
    }

    fun selectScratchCard(scratchCardModel: ScratchCardListUiModel) {
        repo.saveOffer(scratchCardModel)
    }

    fun loadScratchCards(force: Boolean = false, isInitial: Boolean = false) {
        // Reading scratchCards.value creates the lazy LiveData if it does not exist yet; without
        // force, any value already present skips the reload.
        if (!force && scratchCards.value != null) return
        repo.updateFilters(true, loading, isInitial)
    }

    fun retry() {
        repo.refreshAll()
    }

    /**
     * Only read by the next loadScratchCards call.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

}
