/*
 * Maps any error to an empty coupon list, so a stream can continue with no coupons.
 */
package app.store.details.presenter

import com.symelor.data.offer.remote.CouponRemoteResponse
import io.reactivex.functions.Function

object EmptyAddressListOnError : Function<Throwable, List<CouponRemoteResponse>> {
    override fun apply(t: Throwable): List<CouponRemoteResponse> {
        return ArrayList()
    }

}
