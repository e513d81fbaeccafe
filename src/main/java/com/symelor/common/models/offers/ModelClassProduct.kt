package com.symelor.common.models.offers

import androidx.annotation.Keep
import unnamed.ConfigKey

/**
 * Keep stops code shrinking from removing or renaming this class's members.
 */
@Keep
class ModelClassProduct {

    /**
     * Every constructor property is var except productType. All of them take part in equals and
     * hashCode, so changing isLoading, notified or addToCartQuantity changes equality. Do not
     * mutate an instance while it is a key in a hash map or set. variantAvailable carries no
     * ConfigKey. With no data, the item counts as in stock with a quantity of 0.
     */
    data class Products(
        @ConfigKey("retailerProductId") var retailerProductId: Int? = null,
        @ConfigKey("libraryProductId") var libraryProductId: Int? = null,
        @ConfigKey("imageUrl") var imageUrl: String? = null,
        @ConfigKey("festiveProductBorder") var festiveProductBorder: String? = null,
        @ConfigKey("productImage1") var productImage1: String? = null,
        @ConfigKey("productImage2") var productImage2: String? = null,
        @ConfigKey("offerShareImageUrl") var offerShareImageUrl: String? = null,
        @ConfigKey("storeName") var storeName: String? = null,
        @ConfigKey("productId") var productId: Int? = null,
        @ConfigKey("name") var name: String? = null,
        @ConfigKey("sellingPrice") var sellingPrice: Number? = null,
        @ConfigKey("unitString") var unitString: String? = null,
        @ConfigKey("storeId") var storeId: String? = null,
        @ConfigKey("displayTag") var displayTag: String? = null,
        @ConfigKey("mrp") var mrp: Number? = null,
        @ConfigKey("quantity") var addToCartQuantity: Int = 0,
        @ConfigKey("isLoading") var isLoading: Boolean = false,
        @ConfigKey("inStock") var inStock: Boolean = true,
        @ConfigKey("notified") var notified: Boolean = false,
        @ConfigKey("productType") val productType: String? = null,
        var variantAvailable: Boolean = false )

    /**
     * deepLink defaults to an empty DeepLink rather than null. Its app and web stay null unless
     * supplied. A null check on deepLink alone does not show that a link exists.
     */
    data class SuperSavingsItems(
        @ConfigKey("bannerId") var bannerId: String? = null,
        @ConfigKey("title") var title: String? = null,
        @ConfigKey("image") var image: String? = null,
        @ConfigKey("order") var order: Int? = null,
        @ConfigKey("bannerType") var bannerType: String? = null,
        @ConfigKey("deepLink") var deepLink: DeepLink? = DeepLink(),
        @ConfigKey("videoLink") var videoLink: String? = null,
        @ConfigKey("bannerLocation") var bannerLocation: String? = null,
        @ConfigKey("webImage") var webImage: String? = null,
        @ConfigKey("expiryDate") var expiryDate: String? = null,
        @ConfigKey("isFreeSampleBanner") var isFreeSampleBanner: Boolean? = null
    ) {
        // Either field may be null independently.
        data class DeepLink(
            @ConfigKey("app") var app: String? = null,
            @ConfigKey("web") var web: String? = null
        )
    }

    /**
     * Keys mix camelCase and snake_case, and each key string differs from the Kotlin name where
     * shown. productId is a String here but an Int in Products.
     */
    data class MustTryItems(
        @ConfigKey("fullBrandPage") var fullBrandPage: Boolean? = null,
        @ConfigKey("productId") var productId: String? = null,
        @ConfigKey("brand_title") var brandTitle: String? = null,
        @ConfigKey("brandId") var brandId: Int? = null,
        @ConfigKey("bannerId") var bannerId: Int? = null,
        @ConfigKey("theme_image") var themeImage: String? = null,
        @ConfigKey("name") var name: String? = null,
        @ConfigKey("status_bar_colour") var statusBarColour: String? = null,
        @ConfigKey("tool_bar_colour") var toolBarColour: String? = null,
        @ConfigKey("image") var image: String? = null,
        @ConfigKey("webimage") var webimage: String? = null
    )

    /**
     * filters defaults to an empty Filters instance. Its fields stay null unless supplied.
     */
    data class FreeSample(
        @ConfigKey("filters") var filters: Filters? = Filters(),
        @ConfigKey("image") var image: String? = null,
        @ConfigKey("name") var name: String? = null,
        @ConfigKey("type") var type: String? = null,
        @ConfigKey("validTill") var validTill: String? = null
    ) {
        data class Filters(
            @ConfigKey("name") var name: String? = null,
            @ConfigKey("filter_category_id") var filterCategoryId: String? = null,
            @ConfigKey("filter_id") var filterId: String? = null
        )
    }

    /**
     * Two keys map to differently named properties: offerValidTill maps to validUntil, and
     * offerShortDescription maps to displayText. Dates and offerAmount stay strings, so parsing is
     * left to the consumer.
     */
    data class ScratchCardsItems(
        @ConfigKey("offerValidTill") var validUntil: String? = null,
        @ConfigKey("coupon") var coupon: Coupon? = null,
        @ConfigKey("offerValidFrom") var offerValidFrom: String? = null,
        @ConfigKey("scratchedAllowFrom") var scratchedAllowFrom: String? = null,
        @ConfigKey("offerShortDescription") var displayText: String? = null,
        @ConfigKey("description") var description: String? = null,
        @ConfigKey("campaignName") var campaignName: String? = null,
        @ConfigKey("canApply") var canApply: Boolean? = null,
        @ConfigKey("isScratched") var isScratched: Boolean = false,
        @ConfigKey("isBadLuckScratchCard") var isBadLuckScratchCard: Boolean = false,
        @ConfigKey("festive_coupon_border") var festiveCouponBorder: String? = null,
        @ConfigKey("offerAmount") var offerAmount: String? = null,
        @ConfigKey("type") var type: String? = null,
        @ConfigKey("discountType") var discountType: String? = null,
        @ConfigKey("name") var name: String? = null,
        @ConfigKey("image") var image: String? = null,
        @ConfigKey("id") var id: String? = null
    ) {
        data class Coupon(
            @ConfigKey("id") var id: String? = null,
            @ConfigKey("couponCode") var couponCode: String? = null,
            @ConfigKey("validTill") var validTill: String? = null
        )
    }

    /**
     * These fields and keys match MustTryItems, but the types are separate. Data-class equals
     * never treats one as equal to the other.
     */
    data class BrandSpotlightsItems(
        @ConfigKey("fullBrandPage") var fullBrandPage: Boolean? = null,
        @ConfigKey("productId") var productId: String? = null,
        @ConfigKey("brand_title") var brandTitle: String? = null,
        @ConfigKey("brandId") var brandId: Int? = null,
        @ConfigKey("bannerId") var bannerId: Int? = null,
        @ConfigKey("theme_image") var themeImage: String? = null,
        @ConfigKey("name") var name: String? = null,
        @ConfigKey("status_bar_colour") var statusBarColour: String? = null,
        @ConfigKey("tool_bar_colour") var toolBarColour: String? = null,
        @ConfigKey("image") var image: String? = null,
        @ConfigKey("webimage") var webimage: String? = null
    )

    data class SubCollections(
        @ConfigKey("title") var title: String? = null,
        @ConfigKey("icon") var icon: String? = null,
        @ConfigKey("collection_id") var collectionId: String? = null,
        @ConfigKey("sub_collection_id") var subCollectionId: String? = null,
        @ConfigKey("displayTag") var displayTag: String? = null
    )
}
