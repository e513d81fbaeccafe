/*
 * Holds one offer entry inside a store's offers summary, filled by Gson from JSON. Only text can
 * be read from outside. The other fields are private and show up only through equality, hashing
 * and toString.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName

/**
 * Each instance of this class appears under one of the three offer keys in
 * HomeDeliveryStoreOffersSummary.
 */
class HomeDeliveryStoreOfferSummaryItem {

    @SerializedName("text")
    var text: String? = null
        private set

    @SerializedName("displayType")
    private var displayType: String? = null

    @SerializedName("displayValue")
    private var displayValue: String? = null

    /**
     * The property name repeats the JSON key "bannerImageRenderred" exactly, and the
     * SerializedName string must keep that spelling to match the payload.
     */
    @SerializedName("bannerImageRenderred")
    private var bannerImageRenderred: String? = null

    @SerializedName("bannerImage")
    private var bannerImage: String? = null

    /**
     * The images list stays null when absent. Equality compares it element by element in order.
     */
    @SerializedName("images")
    private var images: List<String>? = null

    @SerializedName("campaignName")
    private var campaignName: String? = null

    @SerializedName("couponCode")
    private var couponCode: String? = null

    @SerializedName("description")
    private var description: String? = null

    /**
     * Every field is compared with plain ==, which is null-safe, so two entries whose fields are
     * all null compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDeliveryStoreOfferSummaryItem) return false

        return text == other.text
                && displayType == other.displayType
                && displayValue == other.displayValue
                && bannerImageRenderred == other.bannerImageRenderred
                && bannerImage == other.bannerImage
                && images == other.images
                && campaignName == other.campaignName
                && couponCode == other.couponCode
                && description == other.description
    }

    /**
     * The hash folds the fields in the same order as equals with a multiplier of 31, and a null
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (displayType?.hashCode() ?: 0)
        result = 31 * result + (displayValue?.hashCode() ?: 0)
        result = 31 * result + (bannerImageRenderred?.hashCode() ?: 0)
        result = 31 * result + (bannerImage?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (campaignName?.hashCode() ?: 0)
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }


    /**
     * Some labels differ from the property names: readableText for text, and offerImages for
     * images.
     */
    override fun toString(): String {
        return "HomeDeliveryStoreOfferSummaryItem(" +
                "readableText=$text, " +
                "displayType=$displayType, " +
                "displayValue=$displayValue, " +
                "bannerImageRenderred=$bannerImageRenderred, " +
                "bannerImage=$bannerImage, " +
                "offerImages=$images, " +
                "campaignName=$campaignName, " +
                "couponCode=$couponCode, " +
                "description=$description" +
                ")"
    }

}
