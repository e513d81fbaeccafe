/*
 * Groups a store's details with its offer, category, product, scratch card and coupon results in
 * one immutable value, so results loaded separately can be passed on as a single object.
 */
package app.store.detail

import app.api.envelope.PaginationEnvelope
import app.network.model.ResultEnvelope
import com.symelor.data.delivery.model.DeliveryStoreCategory
import com.symelor.data.offer.remote.CouponRemoteResponse
import com.symelor.data.offer2.Offer
import com.symelor.data.offer2.OfferCountWrapper
import com.symelor.data.offer2.OfferDiscount
import com.symelor.data.offer2.ProductOffer
import com.symelor.data.product.ExclusiveProductNetworkModel
import com.symelor.data.product.ProductNetworkModel
import com.symelor.data.store.model.StoreDetails

/**
 * Most fields are paged PaginationEnvelope results. Past order products use ResultEnvelope, while
 * scratch card counts and coupons are plain lists.
 */
data class ZipperStore(
        val storeDetails: StoreDetails,
        val spendOffer: PaginationEnvelope<Offer>,
        val specialBoGoOffer: PaginationEnvelope<ProductOffer>,
        val productOffer: PaginationEnvelope<OfferDiscount>,
        val deliveryStoreCategory: PaginationEnvelope<DeliveryStoreCategory>,
        val pastOrderProducts: ResultEnvelope<ProductNetworkModel>,
        val exclusiveProductEnvelope: PaginationEnvelope<ExclusiveProductNetworkModel>,
        val scratchCardInfoCountList: List<OfferCountWrapper>,
        val couponOffer: List<CouponRemoteResponse>
)
