package app.cart.data

import app.cart.ApplicableOfferUiModel
import app.network.Result
import io.reactivex.subjects.Subject

interface CouponRepository {

    /**
     * Items are typed as Any, so collectors must check each element's type.
     */
    fun observeOffers(): Subject<Result<List<Any>>>

    fun applyOffer(offer: ApplicableOfferUiModel)

    fun applyCouponCode(couponCode: String)

    fun observeDataChanged(): Subject<Unit>

    fun observeMessage(): Subject<Result<String>>

    fun loadData(isRefresh: Boolean, showLoader: Boolean, forceUpdate: Boolean)

    fun refreshCart()
}
