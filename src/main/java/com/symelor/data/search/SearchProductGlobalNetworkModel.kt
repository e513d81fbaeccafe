/*
 * Models a store-level search result: the store's id, name, active flag, rating, coordinates and
 * delivery figures, alongside the products it matched, both as a flat list and grouped into
 * variant lists. Gson fills every field from the annotated keys. Two helpers turn the raw delivery
 * minutes and the distance into display strings, falling back to getEmptyString() when the value
 * is not positive. Equality and hashing span every field, including the nested lists and the
 * StoreLocation.
 */
package com.symelor.data.search

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.NumberFormatter
import com.symelor.data.product.ProductCommonNetworkModel
import app.extensions.getEmptyString

class SearchProductGlobalNetworkModel {

    @SerializedName("products")
    var products: List<ProductCommonNetworkModel>? = null;

    /**
     * Read from productsWithMeasurements; each inner list is one group of product entries.
     */
    @SerializedName("productsWithMeasurements")
    var productVariants: List<List<ProductCommonNetworkModel>>? = null;


    @SerializedName("location")
    var location: StoreLocation? = null;


    @SerializedName("id")
    var id: String? = null;


    @SerializedName("name")
    var productName: String? = null;

    /**
     * The class has a no-argument constructor, so Gson runs these initializers, and a missing key
     * leaves the default of false, 0.0, 0f or 0.
     */
    @SerializedName("is_active")
    var isActive: Boolean = false;

    /**
     * Treated as metres by getDistanceText, which scales it by 0.001 before appending Km.
     */
    @SerializedName("calculatedDistance")
    var calculatedDistance: Double = 0.0;

    @SerializedName("rating")
    var rating: Float = 0f;


    @SerializedName("averageDeliveryTime")
    var averageDeliveryTime: Int = 0;

    @SerializedName("deliveryTimeMeasurement")
    var deliveryTimeMeasurement: String? = null;


    /**
     * Coordinates from the lat and lon keys; a missing key leaves 0.0.
     */
    class StoreLocation {

        @SerializedName("lat")
        var latitude: Double = 0.0;

        @SerializedName("lon")
        var longitude: Double = 0.0;


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreLocation) return false

            // Using compareTo instead of == keeps equals consistent with Double.hashCode: NaN
            // matches NaN, and 0.0 differs from -0.0.
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "StoreLocation(latitude=$latitude, longitude=$longitude)"
        }

    }

    /**
     * Under an hour shows minutes, so 45 gives "45 Mins"; from an hour on, integer division
     * truncates, so 90 gives "1 Hrs". Zero or negative values give the empty string.
     */
    fun getDeliveryTimeText(): String {
        if (averageDeliveryTime > 0) {
            return if (averageDeliveryTime < 60) "$averageDeliveryTime Mins" else "${averageDeliveryTime / 60} Hrs"
        }

        return getEmptyString();
    }

    /**
     * A value of 1500 becomes 1.5, which NumberFormatter formats before Km is appended; zero,
     * negative or missing distances fall back to getEmptyString().
     */
    fun getDistanceText(): String {
        if (calculatedDistance > 0) {
            val kilometer = calculatedDistance * 0.001;
            return "${NumberFormatter.format(kilometer)} Km"
        }

        return getEmptyString();
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductGlobalNetworkModel) return false

        // The lists compare element by element through ProductCommonNetworkModel equality, and a
        // null list equals only another null list.
        if (products != other.products) return false
        if (productVariants != other.productVariants) return false
        if (location != other.location) return false
        if (id != other.id) return false
        if (productName != other.productName) return false
        if (isActive != other.isActive) return false
        if (calculatedDistance.compareTo(other.calculatedDistance) != 0) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (averageDeliveryTime != other.averageDeliveryTime) return false
        if (deliveryTimeMeasurement != other.deliveryTimeMeasurement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = products?.hashCode() ?: 0
        result = 31 * result + (productVariants?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + calculatedDistance.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + averageDeliveryTime
        result = 31 * result + (deliveryTimeMeasurement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchProductGlobalNetworkModel(products=$products, productVariants=$productVariants, location=$location, id=$id, name=$productName, isActive=$isActive, calculatedDistance=$calculatedDistance, rating=$rating, averageDeliveryTime=$averageDeliveryTime, deliveryTimeMeasurement=$deliveryTimeMeasurement)"
    }


}
