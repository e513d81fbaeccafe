/*
 * Holds the full store profile parsed by Gson from JSON keys that mix snake_case and camelCase. It
 * nests addresses, images, timings, payment modes, services, offers, rating and an offer summary.
 * equals and hashCode both walk all 30 properties, and the nested lists and objects are compared
 * through their own equals and hashCode. A property added to the constructor must also be added to
 * equals, hashCode and toString, or equal-looking stores will compare or hash inconsistently.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryStoreOffersSummary
import com.symelor.data.store.network.offer.StoreOffer

/**
 * Each property name can differ from its JSON key. For example, the store_type key maps to
 * storeType and is_store_serviceable maps to serviceable, so renaming a property does not change
 * what is read.
 */
class StoreDetails(
    @SerializedName("store_cover_display") var storeCovers: List<StoreCover>?,
    @SerializedName("shop_story_images") var shopStoryImages: List<StoreCover>?,
    @SerializedName("shop_story_profile_image") var shopStoryProfileImage: String?,
    @SerializedName("atLeastOnePositiveStickerReviewsCount") var atLeastOnePositiveStickerReviewsCount: Int,
    @SerializedName("uid") var uid: String?,
    @SerializedName("store_name") var storeName: String?,
    @SerializedName("store_type") var storeType: String?,
    @SerializedName("story") var story: String?,
    @SerializedName("establishment") var establishment: String?,
    @SerializedName("inPlatformFrom") var inPlatformFrom: String?,
    @SerializedName("phone_number") var phoneNumber: String?,
    @SerializedName("completeAddress") var completeAddress: String?,
    @SerializedName("retailer_love_local_cc_number") var platformPhoneNumber: String?,
    @SerializedName("website_url") var websiteUrl: String?,
    @SerializedName("address") var address: StoreAddress?,
    @SerializedName("images") var images: List<StoreImage>?,
    @SerializedName("general_timings") var generalTimings: StoreGeneralTimings?,
    @SerializedName("is_favorite") var isFavorite: Boolean,
    @SerializedName("timings") var timings: List<StoreTiming>?,
    @SerializedName("payment_mode") var paymentModes: List<PaymentMode>?,
    @SerializedName("supported_services") var supportedServices: List<StoreService>?,
    @SerializedName("offers") var offers: List<StoreOffer>?,
    @SerializedName("rating") var rating: StoreRating?,
    @SerializedName("delivery_time") var deliveryTime: String?,
    @SerializedName("is_delivering") var isDelivering: Boolean,
    @SerializedName("pickup_only_allowed") var pickupOnlyAllowed: Boolean,
    @SerializedName("on_home_delivery") var onHomeDelivery: Boolean,
    @SerializedName("is_store_serviceable") var serviceable: Boolean,
    @SerializedName("home_delivery_min_amount") var minDeliveryBillAmount: Double,
    @SerializedName("offerSummary") var offerSummary: HomeDeliveryStoreOffersSummary?
) {
    // On the JVM the property getter is named getServiceable, so this adds an is-prefixed
    // accessor. isFavorite and isDelivering already get that form from their property names.
    fun isServiceable(): Boolean {
        return serviceable
    }

    // Gives an is-prefixed accessor for onHomeDelivery, whose own getter is getOnHomeDelivery.
    fun isOnHomeDelivery(): Boolean {
        return onHomeDelivery
    }

    // Gives an is-prefixed accessor for pickupOnlyAllowed, whose own getter is
    // getPickupOnlyAllowed.
    fun isPickupOnlyAllowed(): Boolean {
        return pickupOnlyAllowed
    }

    // Checks identity, then type, then each property, returning false at the first difference. The
    // last four properties checked are the first four declared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetails) return false

        if (uid != other.uid) return false
        if (storeName != other.storeName) return false
        if (storeType != other.storeType) return false
        if (story != other.story) return false
        if (establishment != other.establishment) return false
        if (inPlatformFrom != other.inPlatformFrom) return false
        if (phoneNumber != other.phoneNumber) return false
        if (completeAddress != other.completeAddress) return false
        if (platformPhoneNumber != other.platformPhoneNumber) return false
        if (websiteUrl != other.websiteUrl) return false
        // Address equality goes through StoreAddress.equals, which compares all eight of its
        // fields.
        if (address != other.address) return false
        // List equality is order-sensitive and element-wise, so the same images in a different
        // order make two stores unequal.
        if (images != other.images) return false
        if (generalTimings != other.generalTimings) return false
        if (isFavorite != other.isFavorite) return false
        if (timings != other.timings) return false
        if (paymentModes != other.paymentModes) return false
        if (supportedServices != other.supportedServices) return false
        // Offers and the offer summary are compared with their own equals.
        if (offers != other.offers) return false
        if (rating != other.rating) return false
        if (deliveryTime != other.deliveryTime) return false
        if (isDelivering != other.isDelivering) return false
        if (pickupOnlyAllowed != other.pickupOnlyAllowed) return false
        if (onHomeDelivery != other.onHomeDelivery) return false
        if (serviceable != other.serviceable) return false
        // compareTo is used instead of ==, so NaN equals NaN while 0.0 and -0.0 differ. This
        // matches Double.hashCode, which keeps equals and hashCode in agreement.
        if (minDeliveryBillAmount.compareTo(other.minDeliveryBillAmount) != 0) return false
        if (offerSummary != other.offerSummary) return false
        if (storeCovers != other.storeCovers) return false
        if (shopStoryImages != other.shopStoryImages) return false
        if (shopStoryProfileImage != other.shopStoryProfileImage) return false
        if (atLeastOnePositiveStickerReviewsCount != other.atLeastOnePositiveStickerReviewsCount) return false

        return true
    }

    // Mixes the same 30 properties in the same order as equals. The running value is multiplied by
    // 31 before each field is added, and overflow simply wraps.
    override fun hashCode(): Int {
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (storeType?.hashCode() ?: 0)
        result = 31 * result + (story?.hashCode() ?: 0)
        result = 31 * result + (establishment?.hashCode() ?: 0)
        result = 31 * result + (inPlatformFrom?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (completeAddress?.hashCode() ?: 0)
        result = 31 * result + (platformPhoneNumber?.hashCode() ?: 0)
        result = 31 * result + (websiteUrl?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (generalTimings?.hashCode() ?: 0)
        // Each Boolean flag adds 1 when true and 0 when false.
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (timings?.hashCode() ?: 0)
        result = 31 * result + (paymentModes?.hashCode() ?: 0)
        result = 31 * result + (supportedServices?.hashCode() ?: 0)
        result = 31 * result + (offers?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (deliveryTime?.hashCode() ?: 0)
        result = 31 * result + (if (isDelivering) 1 else 0)
        result = 31 * result + (if (pickupOnlyAllowed) 1 else 0)
        result = 31 * result + (if (onHomeDelivery) 1 else 0)
        result = 31 * result + (if (serviceable) 1 else 0)
        // Double.hashCode is built from the bit pattern, so 0.0 hashes to 0 while -0.0 does not,
        // matching the compareTo check in equals.
        result = 31 * result + minDeliveryBillAmount.hashCode()
        result = 31 * result + (offerSummary?.hashCode() ?: 0)
        result = 31 * result + (storeCovers?.hashCode() ?: 0)
        result = 31 * result + (shopStoryImages?.hashCode() ?: 0)
        result = 31 * result + (shopStoryProfileImage?.hashCode() ?: 0)
        // The Int is added directly as its own hash. A count of 3 adds 3 to 31 times the running
        // value.
        result = 31 * result + atLeastOnePositiveStickerReviewsCount
        return result
    }

    override fun toString(): String {
        // Some labels differ from property names: story prints as storeStory and serviceable
        // prints as isServiceableToLocation. The output includes phone numbers and the address.
        return "StoreDetails(uid=$uid, storeName=$storeName, storeType=$storeType, storeStory=$story, establishment=$establishment, " +
                "inPlatformFrom=$inPlatformFrom, phoneNumber=$phoneNumber, completeAddress=$completeAddress, platformPhoneNumber=$platformPhoneNumber, " +
                "websiteUrl=$websiteUrl, address=$address, images=$images, generalTimings=$generalTimings, isFavorite=$isFavorite, " +
                "timings=$timings, paymentModes=$paymentModes, supportedServices=$supportedServices, offers=$offers, rating=$rating, " +
                "deliveryTime=$deliveryTime, isDelivering=$isDelivering, pickupOnlyAllowed=$pickupOnlyAllowed, onHomeDelivery=$onHomeDelivery, " +
                "isServiceableToLocation=$serviceable, minDeliveryBillAmount=$minDeliveryBillAmount, " +
                "offerSummary=$offerSummary, storeCovers=$storeCovers, " +
                "shopStoryImages=$shopStoryImages, shopStoryProfileImage=$shopStoryProfileImage, " +
                "atLeastOnePositiveStickerReviewsCount=$atLeastOnePositiveStickerReviewsCount)"
    }

}
