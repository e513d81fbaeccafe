/*
 * Defines the coupon repository contract: callers observe offers, coupons and city through
 * Subjects, and drive changes through the save, remove, filter-update and refresh calls.
 */
package app.cart.data

import app.network.Result
import app.scratchcard.model2.ScratchCardListUiModel
import io.reactivex.subjects.Subject

interface CouponRepository {

    fun observeOffers(): Subject<Result<List<Any>>>

    fun saveOffer(coupon: ScratchCardListUiModel)

    fun removeOffer(couponCode: String)

    fun observeCoupons(): Subject<Unit>

    fun observeCity(): Subject<Result<String>>

    fun updateFilters(reset: Boolean, isCheckout: Boolean, shouldShowScratchCard: Boolean)

    fun refreshAll()
}
