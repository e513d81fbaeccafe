/*
 * Declares the remote calls for coupon data, each returning an RxJava Single that emits one
 * response or an error. The paged calls take page and pageSize as Long values along with a
 * forceUpdate flag.
 */
package app.cart.data

import app.network.model.DataEnvelope
import app.api.envelope.PaginationDataEnvelope
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import io.reactivex.Single

interface CouponRemoteDataSource {
    fun fetchCouponDetail(couponId: String, cityId: String): Single<CartItemsDataWrapper>
    fun fetchCoupons(
        page: Long,
        pageSize: Long,
        forceUpdate: Boolean
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    /**
     * fetchStores takes paging arguments but returns a plain DataEnvelope of scratch-card
     * responses, not a paginated envelope.
     */
    fun fetchStores(
        page: Long,
        pageSize: Long,
        forceUpdate: Boolean
    ): Single<DataEnvelope<ScratchCardRemoteResponse>>

    fun fetchUserCoupons(cartId: String): Single<PaginationDataEnvelope<CouponRemoteResponse>>
}
