/*
 * Defines the remote calls behind the offers screens: stores, scratch cards, coupons, top-saving
 * products, BOGO and spend offers, coupon-applicable stores and a coupon header. Each call returns
 * an RxJava Single that emits one value or an error. Paged results come wrapped in pagination
 * envelopes.
 */
package app.cart.offers

import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import app.network.model.DataEnvelope
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.TopSavingProduct
import com.symelor.data.cart.remote2.HomeDeliveryStore
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.ProductOffer
import io.reactivex.Single
import kotlin.Unit

interface OffersRemoteSource {
    fun getStores(): Single<DataEnvelope<BannerSpacesNetworkModel>>

    /**
     * The Single carries only Unit, so callers learn whether the call succeeded but get no
     * response body.
     */
    fun postEvent(storedId: String, quantity: Int, productId: String, action: Int): Single<Unit>

    fun getScratchCard(pageNumber: Long = 5, pageSize: Long = 0): Single<PaginationDataEnvelope<ScratchCardRemoteResponse>>

    /**
     * Kotlin applies defaults declared on an interface to every implementation and forbids
     * overriders from redeclaring them, so editing them changes every caller that omits arguments.
     */
    fun getCouponOffers(pageNumber: Int = 1, pageSize: Int = 5): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    fun getTopSavingProducts(pageNumber: Long = 0, pageSize: Long = 5):
            Single<PaginationEnvelope<TopSavingProduct>>

    fun getSpecialBogoOffer(pageNumber: Long = 5, pageSize: Long = 0): Single<PaginationEnvelope<ProductOffer>>

    /**
     * Unlike the other list calls, this returns a bare List with no envelope, so no paging
     * metadata reaches the caller.
     */
    fun getCouponApplicableStoreList(pageNumber: Long = 5, pageSize: Long = 0): Single<List<HomeDeliveryStore>>

    fun getCouponHeader(): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    fun getSpecialSpendOffers(pageNumber: Long = 5, pageSize: Long = 0): Single<PaginationEnvelope<Offer>>
}
