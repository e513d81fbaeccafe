/*
 * Declares a coupon data source that publishes Result-wrapped lists through a PublishSubject,
 * which subscribers see only after subscribing, plus filtering, retry and cleanup calls.
 */
package app.cart.offers

import app.network.Result
import com.symelor.data.offer.ui.SpecialBogoOfferUiModel
import io.reactivex.subjects.PublishSubject

interface CouponRepository {

    fun applyFilter(item: SpecialBogoOfferUiModel, cartAction: Int, memberId: Int)

    val isLoading: Boolean

    fun setLoading(force: Boolean)

    val couponState: PublishSubject<Result<List<Any>>>

    fun retry()

    fun unregisterReceivers()

    val title: String
}
