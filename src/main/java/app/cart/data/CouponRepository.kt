package app.cart.data

import app.cart.ApplicableOfferUiModel
import app.network.Result
import h.a.g0.d_2

interface CouponRepository {

    /**
     * Items are typed as Any, so collectors must check each element's type.
     */
    fun observeOffers(): d_2<Result<List<Any>>>

    fun applyOffer(offer: ApplicableOfferUiModel)

    fun applyCouponCode(couponCode: String)

    fun observeDataChanged(): d_2<Unit>

    fun observeMessage(): d_2<Result<String>>

    fun loadData(isRefresh: Boolean, showLoader: Boolean, forceUpdate: Boolean)

    fun refreshCart()
}
