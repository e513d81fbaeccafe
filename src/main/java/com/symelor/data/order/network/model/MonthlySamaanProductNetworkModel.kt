/*
 * Gson model for a store offering monthly items, with text helpers for delivery time and distance.
 * Products arrive as a list of lists under the monthlyItems key. Numeric fields default to 0 when
 * absent, and both helpers read only the numeric fields and ignore the measurement strings.
 */
package com.symelor.data.order.network.model

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.product.ProductCommonNetworkModel

data class MonthlySamaanProductNetworkModel(

    @SerializedName("storeId")
    val storeId: String? = null,

    @SerializedName("storeName")
    val storeName: String? = null,

    @SerializedName("calculatedDistance")
    val calculatedDistance: Double = 0.0,

    @SerializedName("calculatedDistanceMeasurement")
    val calculatedDistanceMeasurement: String? = null,

    @SerializedName("rating")
    val rating: Double = 0.0,

    @SerializedName("averageDeliveryTime")
    val averageDeliveryTime: Int = 0,

    @SerializedName("deliveryTimeMeasurement")
    val deliveryTimeMeasurement: String? = null,

    @SerializedName("monthlyItems")
    val products: List<List<ProductCommonNetworkModel>>? = null
) {
    /**
     * Under an hour shows minutes, so 45 gives "45 Mins"; from an hour on, integer division drops
     * leftover minutes, so 90 gives "1 Hrs".
     */
    fun getDeliveryTimeInHours(): String {
        return if (averageDeliveryTime < 60) "$averageDeliveryTime Mins" else "${averageDeliveryTime / 60} Hrs" ?: getEmptyString()
    }

    /**
     * A distance of exactly 0.0 is treated as unknown and yields an empty string.
     */
    fun getDistanceInKm(): String {
        return if (calculatedDistance == 0.0) {
            getEmptyString()
        } else {
            // The value is scaled as metres, so 1500 becomes 1.5 before NumberFormatter formats it
            // and " Km" is appended.
            val distance = calculatedDistance * 0.001
            NumberFormatter.format(distance) + " " + "Km"
        }
    }
}
