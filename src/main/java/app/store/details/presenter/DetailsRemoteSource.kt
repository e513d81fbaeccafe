/*
 * Declares the network calls the store-details screen needs, each returned as a one-shot RxJava
 * Single: store details, reviews and categories, offers, coupons, banners, member data and cart
 * updates. StoreDetailsModule binds it to StoreDetailsRepository.
 */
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

interface DetailsRemoteSource {

    fun saveAddress(address: ShortAddress): Single<ShortAddress>

    /**
     * Default arguments live on the interface, and Kotlin forbids overrides from redeclaring them,
     * so calls through this type use these values: here, two items from the start.
     */
    fun getBogoOffers(
        storeId: String, limit: Long = 2, skip: Long = 0
    ): Single<PaginationEnvelope<ProductOffer>>

    fun getExclusiveProducts(id: String): Single<PaginationEnvelope<ExclusiveProductNetworkModel>>

    fun getValueOfferHighlights(): Single<ResultEnvelope<HighLightedOfferNetworkModel>>

    /**
     * Defaults to six offers from offset zero.
     */
    fun getValueOffers(
        storeId: String,
        limit: Long = 6,
        offset: Long = 0
    ): Single<PaginationEnvelope<OfferDiscount>>

    fun getTopSavingOffers(
        storeId: String, limit: Long = 2, offset: Long = 0
    ): Single<PaginationEnvelope<Offer>>

    /**
     * Takes a limit but no offset, unlike the other paged calls.
     */
    fun getCoupons(
        storeId: String, limit: Long = 0
    ): Single<PaginationDataEnvelope<CouponRemoteResponse>>

    fun fetchMember(): Single<MemberResponse>

    fun getScratchCards(): Single<OfferCountWrapper>

    fun getBrandBanners():  Single<DataEnvelope<BannerSpacesNetworkModel>>

    fun getStoreReviewSummary(storeId: String): Single<StoreReviewSummary>

    fun getStoreDetails(storeId: String, fetch: Boolean): Single<StoreDetails>

    /**
     * Defaults to five categories from offset zero.
     */
    fun getDeliveryCategories(
        storeId: String,
        limit: Long = 5,
        offset: Long = 0
    ): Single<PaginationEnvelope<DeliveryStoreCategory>>

    fun getPreviousOrderProducts(
        categoryId: String,
    ): Single<ResultEnvelope<ProductNetworkModel>>

    fun refreshCart(): Single<Unit>

    fun setItemQuantity(storedId: String, productId: String, quantity: Int, source: Int): Single<CartItemsDataWrapper>

    /**
     * The empty companion object lets extension functions be declared on
     * DetailsRemoteSource.Companion and called as DetailsRemoteSource.name().
     */
    companion object
}
