/*
 * Contract for loading one page of coupon-applicable stores, wrapped in a pagination envelope and
 * delivered as a Single.
 */
package app.coupons.offers.data

import app.api.envelope.PaginationEnvelope
import com.symelor.data.cart.remote2.HomeDeliveryStore
import io.reactivex.Single

interface CouponRemoteSource {

    fun fetchOffers(page: Int): Single<PaginationEnvelope<HomeDeliveryStore>>
}
