package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote2.HomeDeliveryStoreOffersSummary
import com.symelor.data.store.network.offer.StoreOffer

/**
 * Gson model for a store's detail response. The Boolean, Int and Double fields are primitives, so
 * a key absent from the JSON leaves false, 0 or 0.0 rather than null.
 */
class StoreDetails(
    @SerializedName("store_cover_display") private var storeCovers: List<StoreCover>?,
    @SerializedName("shop_story_images") private var shopStoryImages: List<StoreCover>?,
    @SerializedName("shop_story_profile_image") private var shopStoryProfileImage: String?,
    @SerializedName("atLeastOnePositiveStickerReviewsCount") private var atLeastOnePositiveStickerReviewsCount: Int,
    @SerializedName("uid") private var uid: String?,
    @SerializedName("store_name") private var storeName: String?,
    @SerializedName("store_type") private var storeType: String?,
    @SerializedName("story") private var story: String?,
    @SerializedName("establishment") private var establishment: String?,
    @SerializedName("inPlatformFrom") private var inPlatformFrom: String?,
    @SerializedName("phone_number") private var phoneNumber: String?,
    @SerializedName("completeAddress") private var completeAddress: String?,
    @SerializedName("retailer_love_local_cc_number") private var platformPhoneNumber: String?,
    @SerializedName("website_url") private var websiteUrl: String?,
    @SerializedName("address") private var address: StoreAddress?,
    @SerializedName("images") private var images: List<StoreImage>?,
    @SerializedName("general_timings") private var generalTimings: StoreGeneralTimings?,
    @SerializedName("is_favorite") private var isFavorite: Boolean,
    @SerializedName("timings") private var timings: List<StoreTiming>?,
    @SerializedName("payment_mode") private var paymentModes: List<PaymentMode>?,
    @SerializedName("supported_services") private var supportedServices: List<StoreService>?,
    @SerializedName("offers") private var offers: List<StoreOffer>?,
    @SerializedName("rating") private var rating: StoreRating?,
    @SerializedName("delivery_time") private var deliveryTime: String?,
    @SerializedName("is_delivering") private var isDelivering: Boolean,
    @SerializedName("pickup_only_allowed") private var pickupOnlyAllowed: Boolean,
    @SerializedName("on_home_delivery") private var onHomeDelivery: Boolean,
    @SerializedName("is_store_serviceable") private var serviceable: Boolean,
    @SerializedName("home_delivery_min_amount") private var minDeliveryBillAmount: Double,
    @SerializedName("offerSummary") private var offerSummary: HomeDeliveryStoreOffersSummary?
) {
    // Backed by is_store_serviceable. toString labels it isServiceableToLocation.
    fun isServiceable(): Boolean {
        return serviceable
    }

    fun getAddress(): StoreAddress? {
        return address
    }

    fun getAtLeastOnePositiveStickerReviewsCount(): Int {
        return atLeastOnePositiveStickerReviewsCount
    }

    fun getCompleteAddress(): String? {
        return completeAddress
    }

    fun getDeliveryTime(): String? {
        return deliveryTime
    }

    fun getEstablishment(): String? {
        return establishment
    }

    fun getGeneralTimings(): StoreGeneralTimings? {
        return generalTimings
    }

    fun getImages(): List<StoreImage>? {
        return images
    }

    fun getInPlatformFrom(): String? {
        return inPlatformFrom
    }

    fun getMinDeliveryBillAmount(): Double {
        return minDeliveryBillAmount
    }

    fun getOffers(): List<StoreOffer>? {
        return offers
    }

    fun isOnHomeDelivery(): Boolean {
        return onHomeDelivery
    }

    fun getPaymentModes(): List<PaymentMode>? {
        return paymentModes
    }

    fun isPickupOnlyAllowed(): Boolean {
        return pickupOnlyAllowed
    }

    fun getRating(): StoreRating? {
        return rating
    }

    fun getShopStoryImages(): List<StoreCover>? {
        return shopStoryImages
    }

    fun getShopStoryProfileImage(): String? {
        return shopStoryProfileImage
    }

    fun getStoreCovers(): List<StoreCover>? {
        return storeCovers
    }

    fun getStoreName(): String? {
        return storeName
    }

    fun getStory(): String? {
        return story
    }

    fun getStoreType(): String? {
        return storeType
    }

    fun getSupportedServices(): List<StoreService>? {
        return supportedServices
    }

    fun getTimings(): List<StoreTiming>? {
        return timings
    }

    fun getUid(): String? {
        return uid
    }

    fun getWebsiteUrl(): String? {
        return websiteUrl
    }

    fun isDelivering(): Boolean {
        return isDelivering
    }

    fun isFavorite(): Boolean {
        return isFavorite
    }

    // Compares all 30 fields, so two fetches of the same store differ if any nested rating, offer
    // or list changes. List fields are equal only with the same elements in the same order.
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
        if (address != other.address) return false
        if (images != other.images) return false
        if (generalTimings != other.generalTimings) return false
        if (isFavorite != other.isFavorite) return false
        if (timings != other.timings) return false
        if (paymentModes != other.paymentModes) return false
        if (supportedServices != other.supportedServices) return false
        if (offers != other.offers) return false
        if (rating != other.rating) return false
        if (deliveryTime != other.deliveryTime) return false
        if (isDelivering != other.isDelivering) return false
        if (pickupOnlyAllowed != other.pickupOnlyAllowed) return false
        if (onHomeDelivery != other.onHomeDelivery) return false
        if (serviceable != other.serviceable) return false
        // Uses compareTo rather than == so that equals stays in step with Double.hashCode. Under
        // compareTo, NaN equals NaN and 0.0 differs from -0.0, which is also how the hash treats
        // them.
        if (minDeliveryBillAmount.compareTo(other.minDeliveryBillAmount) != 0) return false
        if (offerSummary != other.offerSummary) return false
        if (storeCovers != other.storeCovers) return false
        if (shopStoryImages != other.shopStoryImages) return false
        if (shopStoryProfileImage != other.shopStoryProfileImage) return false
        if (atLeastOnePositiveStickerReviewsCount != other.atLeastOnePositiveStickerReviewsCount) return false

        return true
    }

    // Covers the same 30 fields as equals, each folded in as result = 31 * result + hash. Null
    // counts as 0, and true/false count as 1/0. A new field has to go into equals, hashCode and
    // toString together.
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
        // Double.hashCode works on the value's bits, so 0.0 and -0.0 hash differently, matching
        // the compareTo test in equals.
        result = 31 * result + minDeliveryBillAmount.hashCode()
        result = 31 * result + (offerSummary?.hashCode() ?: 0)
        result = 31 * result + (storeCovers?.hashCode() ?: 0)
        result = 31 * result + (shopStoryImages?.hashCode() ?: 0)
        result = 31 * result + (shopStoryProfileImage?.hashCode() ?: 0)
        // The Int count is added as-is.
        result = 31 * result + atLeastOnePositiveStickerReviewsCount
        return result
    }

    // The labels storeStory and isServiceableToLocation differ from the field names story and
    // serviceable. Both phone numbers and every nested list are printed in full.
    override fun toString(): String {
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
