/*
 * Flattens a paginated coupon envelope into a plain list of its results, for use as an RxJava map
 * step.
 */
package app.store.details.presenter

import app.api.envelope.PaginationDataEnvelope
import com.symelor.data.offer.remote.CouponRemoteResponse
import io.reactivex.functions.Function

object AddressListCollector : Function<PaginationDataEnvelope<CouponRemoteResponse>,
        List<CouponRemoteResponse>> {
    override fun apply(t: PaginationDataEnvelope<CouponRemoteResponse>): List<CouponRemoteResponse> {
        // The results are copied into a new ArrayList, so the returned list is a separate object
        // from the envelope's own list.
        val couponRemoteResponses: MutableList<CouponRemoteResponse> = ArrayList<CouponRemoteResponse>()
        couponRemoteResponses.addAll(t.results)
        return couponRemoteResponses
    }

}
