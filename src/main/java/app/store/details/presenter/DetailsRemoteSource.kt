package app.store.details.presenter

import app.api.envelope.PaginationDataEnvelope
import app.api.envelope.PaginationEnvelope
import app.network.model.DataEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.bannerspaces.remote.BannerSpacesNetworkModel
import com.symelor.data.cart.remote.model.CartItemsDataWrapper
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer2.HighLightedOfferNetworkModel
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.remote.model2.MemberResponse
import com.symelor.data.store.model.StoreDetails
import com.symelor.data.store.model.StoreReviewSummary
import io.reactivex.Single

/**
 * Implementations inherit these default arguments and cannot redeclare them. Changing a default
 * here changes every call that omits that argument.
 */
interface DetailsRemoteSource {

    fun saveAddress(address: ShortAddress): Single<ShortAddress>

    /**
     * With the defaults, this asks for limit 2 from skip 0.
     */
    fun getSpecialBogoOffer(
        storeId: String, limit: Long = 2, skip: Long = 0
    ): Single<PaginationEnvelope<ProductOffer>>

    fun getProductDetails(id: String): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    fun getBogoOffer(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * With the defaults, this asks for limit 6 from offset 0.
     */
    fun getOffers(
        storeId: String,
        limit: Long = 6,
        offset: Long = 0
    ): Single<PaginationEnvelope<OfferDiscount>>

    fun getSpendOffer(
        storeId: String, limit: Long = 2, offset: Long = 0
    ): Single<PaginationEnvelope<Offer>>

    /**
     * When omitted, limit is 0 rather than a positive page size.
     */
    fun getCouponOffers(
        storeId: String, limit: Long = 0
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    fun getDeliveryInfo(): Single<MemberResponse>

    fun getDeliveryConfig(): Single<OfferCountWrapper>

    fun getStoreInfo():  Single<DataEnvelope<BannerSpacesNetworkModel>>

    fun getStoreMenu(storeId: String): Single<StoreReviewSummary>

    fun getStoreStatus(storeId: String, fetch: Boolean): Single<StoreDetails>

    /**
     * With the defaults, this asks for limit 5 from offset 0.
     */
    fun getCategory(
        storeId: String,
        limit: Long = 5,
        offset: Long = 0
    ): Single<PaginationEnvelope<DeliveryStoreCategory>>

    fun getCategories(
        categoryId: String,
    ): Single<ResultEnvelope<ProductNetworkModel>>

    fun clearCart(): Single<Unit>

    fun searchStores(lat: String, long:String,openat1:Int,pageSize: Int): Single<CartItemsDataWrapper>

    /**
     * This empty companion lets extension members be declared on DetailsRemoteSource.Companion.
     */
    companion object
}
