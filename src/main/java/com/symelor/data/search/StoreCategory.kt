/*
 * Summarises a store in search results as Gson reads it from the annotated keys: rating, code,
 * image, name, delivery times and whether only pickup is allowed. It is the details payload of
 * SearchStoreNetworkModel, and all seven fields take part in equality and hashing.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName

class StoreCategory {

    @SerializedName("rating")
    var rating: Float = 0f;

    @SerializedName("storeCode")
    var storeCode: String? = null;

    @SerializedName("storeImage")
    var storeImage: String? = null;

    @SerializedName("storeName")
    var storeName: String? = null;

    @SerializedName("expectedDeliveryTime")
    var expectedDeliveryTime: String? = null;

    /**
     * Kept as text here, unlike the Int minutes in SearchProductGlobalNetworkModel, so nothing
     * formats it and it compares as a string.
     */
    @SerializedName("averageDeliveryTime")
    var averageDeliveryTime: String? = null;

    @SerializedName("pickupOnlyAllowed")
    var isPickupOnlyAllowed: Boolean = false;


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreCategory) return false

        // Using compareTo keeps equality consistent with Float.hashCode, so NaN ratings match each
        // other while 0f and -0f do not.
        if (rating.compareTo(other.rating) != 0) return false
        if (storeCode != other.storeCode) return false
        if (storeImage != other.storeImage) return false
        if (storeName != other.storeName) return false
        if (expectedDeliveryTime != other.expectedDeliveryTime) return false
        if (averageDeliveryTime != other.averageDeliveryTime) return false
        if (isPickupOnlyAllowed != other.isPickupOnlyAllowed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rating.hashCode()
        result = 31 * result + (storeCode?.hashCode() ?: 0)
        result = 31 * result + (storeImage?.hashCode() ?: 0)
        result = 31 * result + (storeName?.hashCode() ?: 0)
        result = 31 * result + (expectedDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (averageDeliveryTime?.hashCode() ?: 0)
        // The flag folds in as 1 or 0.
        result = 31 * result + (if (isPickupOnlyAllowed) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StoreCategory(rating=$rating, storeCode=$storeCode, storeImage=$storeImage, storeName=$storeName, expectedDeliveryTime=$expectedDeliveryTime, averageDeliveryTime=$averageDeliveryTime, pickupOnlyAllowed=$isPickupOnlyAllowed)"
    }

}
