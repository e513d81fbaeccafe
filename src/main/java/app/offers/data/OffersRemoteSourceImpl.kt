/*
 * Fetches scratch cards and coupon offers from the web APIs, reading the auth token and member uid
 * from SharedPreferences, and routes failures of both methods through an error mapper so
 * subscribers receive a CompositeException.
 */
package app.offers.data

import com.symelor.data.cart.getCartID
import android.content.SharedPreferences
import app.api.envelope.PaginationEnvelope
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.offers.OffersApi
import com.symelor.data.offer2.CouponOffer
import com.symelor.data.offer2.ScratchCardNetworkModel
import io.reactivex.Single

class OffersRemoteSourceImpl(private val webService: HomeDeliveryApi, private val offersWebService: OffersApi, private val sharedPreferences: SharedPreferences, private val gson: Gson) : OffersRemoteSource {

	/**
	 * Read from preferences on each access, so a login or logout takes effect on the next request.
	 */
	private val authToken
		get() = sharedPreferences.getString("authentication_token", null)

	private val memberUid
		get() = sharedPreferences.getString("member_uid", null)

	override fun getScratchCard(
			limit: Long,
			offset: Long
	): Single<PaginationEnvelope<ScratchCardNetworkModel>> {
		// With no stored member uid no request is made and an empty envelope is emitted instead.
		val source = if (memberUid == null) {
			Single.just(PaginationEnvelope(0L, false, false, emptyList<ScratchCardNetworkModel>()))
		} else {
			offersWebService.getScratchCard(limit, offset, false)
		}
		return source.onErrorResumeNext(ScratchCardErrorMapper(gson))
	}


	override fun getCouponOffers(limit: Long,
								 offset: Long): Single<PaginationEnvelope<CouponOffer>> {
		// The cart id lookup runs first; its failure also reaches CouponErrorMapper because the
		// mapper wraps the whole chain.
		return sharedPreferences.getCartID(webService).flatMap { cartId ->
			// the cart id is only sent along with a member id
			return@flatMap webService.getCouponOffer(
					authToken,
					memberUid,
					null,
					if (memberUid == null) null else cartId,
					true,
					null,
					limit,
					offset
			)
		}.onErrorResumeNext(CouponErrorMapper(gson))
	}
}
