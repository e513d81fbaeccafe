/*
 * Holds the Gson data shapes for offer and product payloads as nested data classes, and the outer
 * class has no members of its own. Each nested class is static, so it is built as
 * ModelClassProduct.Products and so on without any outer instance. Every constructor parameter has
 * a default, so Kotlin also emits a no-argument constructor; when Gson uses it, a key missing from
 * the JSON keeps its declared default. A key sent as an explicit JSON null can still overwrite a
 * non-null default for object and nullable fields.
 */
package com.symelor.common.models.offers

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep is placed only on the outer class, and none of the nested classes carries its own
 * annotation.
 */
@Keep
class ModelClassProduct {

    /**
     * Every constructor property is var except productType. All of them take part in equals and
     * hashCode, so changing isLoading, notified or addToCartQuantity changes equality. Do not
     * mutate an instance while it is a key in a hash map or set. variantAvailable carries no
     * SerializedName. With no data, the item counts as in stock with a quantity of 0.
     */
    data class Products(
        @SerializedName("retailerProductId") var retailerProductId: Int? = null,
        @SerializedName("libraryProductId") var libraryProductId: Int? = null,
        @SerializedName("imageUrl") var imageUrl: String? = null,
        @SerializedName("festiveProductBorder") var festiveProductBorder: String? = null,
        @SerializedName("productImage1") var productImage1: String? = null,
        @SerializedName("productImage2") var productImage2: String? = null,
        @SerializedName("offerShareImageUrl") var offerShareImageUrl: String? = null,
        @SerializedName("storeName") var storeName: String? = null,
        @SerializedName("productId") var productId: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("sellingPrice") var sellingPrice: Number? = null,
        @SerializedName("unitString") var unitString: String? = null,
        @SerializedName("storeId") var storeId: String? = null,
        @SerializedName("displayTag") var displayTag: String? = null,
        @SerializedName("mrp") var mrp: Number? = null,
        @SerializedName("quantity") var addToCartQuantity: Int = 0,
        @SerializedName("isLoading") var isLoading: Boolean = false,
        @SerializedName("inStock") var inStock: Boolean = true,
        @SerializedName("notified") var notified: Boolean = false,
        @SerializedName("productType") val productType: String? = null,
        var variantAvailable: Boolean = false )

    /**
     * deepLink defaults to an empty DeepLink rather than null, so a banner whose JSON omits
     * deepLink yields app and web both null inside a non-null holder. expiryDate stays a raw
     * string here, and nothing in this file parses it.
     */
    data class SuperSavingsItems(
        @SerializedName("bannerId") var bannerId: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("order") var order: Int? = null,
        @SerializedName("bannerType") var bannerType: String? = null,
        @SerializedName("deepLink") var deepLink: DeepLink? = DeepLink(),
        @SerializedName("videoLink") var videoLink: String? = null,
        @SerializedName("bannerLocation") var bannerLocation: String? = null,
        @SerializedName("webImage") var webImage: String? = null,
        @SerializedName("expiryDate") var expiryDate: String? = null,
        @SerializedName("isFreeSampleBanner") var isFreeSampleBanner: Boolean? = null
    ) {
        // Both app and web are independent nullable strings, and a link may carry either, both or
        // neither.
        data class DeepLink(
            @SerializedName("app") var app: String? = null,
            @SerializedName("web") var web: String? = null
        )
    }

    /**
     * Shares every field and JSON key with BrandSpotlightsItems. As separate data classes, two
     * instances with identical values are still unequal, because generated equals also compares
     * the class. productId is a String here, while Products uses an Int.
     */
    data class MustTryItems(
        @SerializedName("fullBrandPage") var fullBrandPage: Boolean? = null,
        @SerializedName("productId") var productId: String? = null,
        @SerializedName("brand_title") var brandTitle: String? = null,
        @SerializedName("brandId") var brandId: Int? = null,
        @SerializedName("bannerId") var bannerId: Int? = null,
        @SerializedName("theme_image") var themeImage: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("status_bar_colour") var statusBarColour: String? = null,
        @SerializedName("tool_bar_colour") var toolBarColour: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("webimage") var webimage: String? = null
    )

    /**
     * filters defaults to an empty Filters, so reading filters.name on a payload without that key
     * gives null rather than failing. validTill is kept as text.
     */
    data class FreeSample(
        @SerializedName("filters") var filters: Filters? = Filters(),
        @SerializedName("image") var image: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("validTill") var validTill: String? = null
    ) {
        /**
         * The snake_case JSON keys filter_category_id and filter_id map to camelCase properties.
         * Both ids are strings, not numbers.
         */
        data class Filters(
            @SerializedName("name") var name: String? = null,
            @SerializedName("filter_category_id") var filterCategoryId: String? = null,
            @SerializedName("filter_id") var filterId: String? = null
        )
    }

    /**
     * Two properties are renamed from their JSON keys: validUntil reads offerValidTill and
     * displayText reads offerShortDescription, so searching the JSON for the property names finds
     * nothing. isScratched and isBadLuckScratchCard are non-null and default to false. canApply is
     * nullable, so an absent key leaves it null rather than false.
     */
    data class ScratchCardsItems(
        @SerializedName("offerValidTill") var validUntil: String? = null,
        @SerializedName("coupon") var coupon: Coupon? = null,
        @SerializedName("offerValidFrom") var offerValidFrom: String? = null,
        @SerializedName("scratchedAllowFrom") var scratchedAllowFrom: String? = null,
        @SerializedName("offerShortDescription") var displayText: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("campaignName") var campaignName: String? = null,
        @SerializedName("canApply") var canApply: Boolean? = null,
        @SerializedName("isScratched") var isScratched: Boolean = false,
        @SerializedName("isBadLuckScratchCard") var isBadLuckScratchCard: Boolean = false,
        @SerializedName("festive_coupon_border") var festiveCouponBorder: String? = null,
        @SerializedName("offerAmount") var offerAmount: String? = null,
        @SerializedName("type") var type: String? = null,
        @SerializedName("discountType") var discountType: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("id") var id: String? = null
    ) {
        /**
         * coupon in the enclosing class has no default instance, unlike DeepLink and Filters, so a
         * card whose JSON has no coupon leaves coupon as null.
         */
        data class Coupon(
            @SerializedName("id") var id: String? = null,
            @SerializedName("couponCode") var couponCode: String? = null,
            @SerializedName("validTill") var validTill: String? = null
        )
    }

    /**
     * Its field list and JSON keys match MustTryItems one for one. A change to the JSON contract
     * therefore usually needs the same edit in both classes.
     */
    data class BrandSpotlightsItems(
        @SerializedName("fullBrandPage") var fullBrandPage: Boolean? = null,
        @SerializedName("productId") var productId: String? = null,
        @SerializedName("brand_title") var brandTitle: String? = null,
        @SerializedName("brandId") var brandId: Int? = null,
        @SerializedName("bannerId") var bannerId: Int? = null,
        @SerializedName("theme_image") var themeImage: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("status_bar_colour") var statusBarColour: String? = null,
        @SerializedName("tool_bar_colour") var toolBarColour: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("webimage") var webimage: String? = null
    )

    /**
     * collectionId and subCollectionId come from snake_case keys and are held as strings.
     * displayTag uses the same JSON key as the one in Products.
     */
    data class SubCollections(
        @SerializedName("title") var title: String? = null,
        @SerializedName("icon") var icon: String? = null,
        @SerializedName("collection_id") var collectionId: String? = null,
        @SerializedName("sub_collection_id") var subCollectionId: String? = null,
        @SerializedName("displayTag") var displayTag: String? = null
    )
}
