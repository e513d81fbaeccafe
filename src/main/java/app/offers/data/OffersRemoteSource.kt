/*
 * Declares paged fetches of scratch cards and coupon offers, each returning a Single
 * PaginationEnvelope; callers omitting arguments get four items from offset zero.
 */
package app.offers.data

import app.api.envelope.PaginationEnvelope
import com.symelor.data.offer2.CouponOffer
import com.symelor.data.offer2.ScratchCardNetworkModel
import io.reactivex.Single

interface OffersRemoteSource {

	fun getScratchCard(limit: Long = 4, offset: Long = 0): Single<PaginationEnvelope<ScratchCardNetworkModel>>

	fun getCouponOffers(limit: Long = 4, offset: Long = 0): Single<PaginationEnvelope<CouponOffer>>
}
