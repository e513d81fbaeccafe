/*
 * Holds one store result parsed by Gson from a search response, accepting alternate JSON keys for
 * the name, logo and offer fields. Its delivery time, distance and store type texts each prefer a
 * server-supplied string when it is non-empty. Otherwise they build one from numeric or enum
 * fields. Callers read these accessors because the raw distance and store type texts are private.
 */
package com.symelor.data.store.model3

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.cart.remote.StoreType

data class StoreSearchNetworkModel(
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("name", alternate = ["displayName"]) val displayName: String?,
    @SerializedName("logo", alternate = ["storeImage"]) val storeImage: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("distanceString") private val distanceText: String?,
    @SerializedName("calculatedDistance") val calculatedDistance: Double,
    @SerializedName("calculated_distance_measurement") val calDistanceMeasurement: String?,
    @SerializedName("deliveryTimeMeasurement") val deliveryTimeMeasurement: String?,
    @SerializedName("storeTypeName") private val storeTypeText: String?,
    @SerializedName("storeType") val storeType: StoreType?,
    @SerializedName("locality") val locality: String?,
    @SerializedName("offerText", alternate = ["offerString"]) val offerString: String?,
    @SerializedName("deliveryTimeString") val deliveryTimeString: String?,
    @SerializedName("averageDeliveryTime") val averageDeliveryTime: Int,
    @SerializedName("isBestRated") val isBestRated: Boolean,
    @SerializedName("isNewlyOpened") val isNewlyOpened: Boolean,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("isVerified") val isVerified: Boolean,
    @SerializedName("productTransferMode") val productTransferMode: ProductTransferMode? = null,
    @SerializedName("isPickupOnlyAllowed") val isPickupOnlyAllowed: Boolean? = null
) {

    /**
     * Computed on every read rather than stored, so it follows the current fields. A non-empty
     * deliveryTimeString always wins over averageDeliveryTime.
     */
    val deliveryTimeText : String
        get() {
            if (!deliveryTimeString.isNullOrEmpty()) {
                return deliveryTimeString
            } else {
                // Under an hour shows minutes, so 45 gives "45 Mins"; from an hour on, integer
                // division drops the remainder, so 150 gives "2 Hrs". A value of 0 gives an empty string.
                return if (averageDeliveryTime == 0) getEmptyString()
                else if (averageDeliveryTime < 60) "$averageDeliveryTime Mins"
                else "${averageDeliveryTime / 60} Hrs"
            }
        }

    /**
     * Same preference order as deliveryTimeText: the server's distanceString first, else
     * calculatedDistance, where 0.0 means no distance and gives an empty string.
     */
    fun getDistanceText() : String {
        // For example, an empty distanceText with calculatedDistance 1500.0 is scaled to 1.5
        // before formatting, then " km" is appended.
        if (!distanceText.isNullOrEmpty()) {
            return distanceText
        } else {
            // calculated distance is shown in kilometres
            return if (calculatedDistance == 0.0) getEmptyString()
            else NumberFormatter.format(calculatedDistance * 0.001) + " km"
        }

    }

    /**
     * Prefers the private storeTypeText from the response. It falls back to the StoreType enum's
     * displayName only when that text is null or empty.
     */
    fun getStoreTypeText() : String {
        if (!storeTypeText.isNullOrEmpty()) {
            return storeTypeText
        } else {
            return storeType?.displayName!!
        }
    }

}
