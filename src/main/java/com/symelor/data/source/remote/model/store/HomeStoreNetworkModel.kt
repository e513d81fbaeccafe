/*
 * Gson-mapped store card for the home listing, with two computed getters that turn the raw
 * delivery time and distance into display text.
 */
package com.symelor.data.source.remote.model.store

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.NumberFormatter

/**
 * Example: an averageDeliveryTime of 45 gives "45 Mins", while 150 gives "2 Hrs" because integer
 * division drops the remaining 30 minutes; a calculatedDistance of 2500.0 is scaled to 2.5 before
 * NumberFormatter formats it, and exactly 0.0 yields the empty string.
 */
data class HomeStoreNetworkModel(
    @SerializedName("averageDeliveryTime")
    var averageDeliveryTime: Int,
    @SerializedName("calculatedDistance")
    var calculatedDistance: Double,
    @SerializedName("calculatedDistanceMeasurement")
    var calDistanceMeasurement: String?,
    @SerializedName("deliveryTimeMeasurement")
    var delTimeMeasurement: String?,
    @SerializedName("logo")
    var storeImage: String?,
    @SerializedName("name")
    var storeName: String?,
    @SerializedName("rating")
    var rating: Float,
    @SerializedName("storeId")
    var storeId: String?,
    @SerializedName("storeType")
    var storeType: StoreType?,
    @SerializedName("isPremium")
    var isPremium: Boolean,
    @SerializedName("isVerified")
    var isVerified: Boolean,
    @SerializedName("locality")
    var locality: String?,
    @SerializedName("offerText")
    var offerText: String?,
    @SerializedName("productTransferMode")
    var deliveryMode: ProductTransferMode?,
) {
    // Delivery time is given in minutes; shown in minutes under an hour, else as whole hours
    val averageDeliveryTimeText : String get() = if (averageDeliveryTime < 60) "$averageDeliveryTime Mins" else "${averageDeliveryTime / 60} Hrs" ?: getEmptyString()
    // Distance is given in metres; shown in kilometres
    val calculatedDistanceText : String get() = if (calculatedDistance == 0.0) getEmptyString() else "${ NumberFormatter.format(calculatedDistance * 0.001) } Km"

    /**
     * Nested store type decoded from the storeType object; it is separate from the StoreType in
     * cart.remote that Store uses.
     */
    data class StoreType(
        @SerializedName("id")
        var id: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("description")
        var description: String?,
        @SerializedName("code")
        var code: String?
    )

    /**
     * The two flags are independent, so a store may offer pickup, home delivery, both or neither.
     */
    data class ProductTransferMode(
        @SerializedName("storePickup")
        var storePickup: Boolean,
        @SerializedName("homeDelivery")
        var homeDelivery: Boolean
    )
}
