/*
 * Models one store in a home-delivery cart response as Gson reads it from JSON. Its properties
 * have either private setters or no public accessor at all, so after parsing Kotlin code can only
 * read them. Nested objects come from the same parse: an offers summary built from summary items,
 * a list of payment modes, and timing, earn-ratio and store-type values. Equality and hashing
 * cover every declared field, and they delegate to the nested types' own equals and hashCode. As a
 * result, two stores parsed from identical JSON compare equal only when those nested types also
 * define value equality.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName
import com.symelor.data.source.remote.model.store.StoreEarnRation
import com.symelor.data.cart.remote.StoreType
import com.symelor.data.store.model.StoreGeneralTimings

class HomeDeliveryStore{

    /**
     * The JSON key is "code", but the property is named storeCode.
     */
    @SerializedName("code")
    var storeCode: String? = null
        private set

    @SerializedName("displayName")
    var displayName: String? = null
        private set

    @SerializedName("shopLogo")
    var shopLogo: String? = null
        private set

    /**
     * shopImagePlaceholder, nextOnlineTime, phoneNumber, melviToCCNumber, ratingsCount and
     * minDeliveryPenalty have no public getter. They take part only in equals, hashCode and
     * toString.
     */
    @SerializedName("shopImagePlaceholder")
    private var shopImagePlaceholder: String? = null

    @SerializedName("address")
    var address: String? = null
        private set

    @SerializedName("nextOnlineTime")
    private var nextOnlineTime: String? = null

    @SerializedName("expectedDeliveryTime")
    var expectedDeliveryTime: String? = null
        private set

    @SerializedName("storeType")
    var storeType: StoreType? = null
        private set

    @SerializedName("earnRatio")
    var earnRatio: StoreEarnRation? = null
        private set

    @SerializedName("phoneNumber")
    private var phoneNumber: String? = null

    @SerializedName("retailerMelviToCCNumber")
    private var melviToCCNumber: String? = null

    /**
     * The rating stays 0f when the key is absent, so a missing rating cannot be told apart from a
     * rating of zero.
     */
    @SerializedName("rating")
    var rating: Float = 0f
        private set

    /**
     * distance is a display string and distanceInMeters a number. They are parsed separately and
     * nothing here keeps them consistent.
     */
    @SerializedName("distance")
    var distance: String? = null
        private set

    /**
     * distanceInMeters is compared with compareTo in equals.
     */
    @SerializedName("distanceInMeters")
    var distanceInMeters: Double = 0.0
        private set

    /**
     * Each boolean flag defaults to false when its key is absent from the payload.
     */
    @SerializedName("pointEnable")
    var pointEnable: Boolean = false
        private set

    @SerializedName("onHomeDelivery")
    var onHomeDelivery: Boolean =false
        private set

    @SerializedName("isDelivering")
    var isDelivering: Boolean =false
        private set

    @SerializedName("isFavorite")
    var isFavorite: Boolean =false
        private set

    @SerializedName("isDeliverySupportOpted")
    var isDeliverySupportOpted: Boolean = false
        private set

    @SerializedName("pickupOnlyAllowed")
    var pickupOnlyAllowed: Boolean = false
        private set

    /**
     * Both coordinates default to 0.0 when absent, which is itself a valid position. Callers
     * cannot tell a missing location from one at latitude 0, longitude 0.
     */
    @SerializedName("longitude")
    var longitude: Double = 0.0
        private set

    @SerializedName("latitude")
    var latitude: Double = 0.0
        private set

    @SerializedName("ratingsCount")
    private var ratingsCount: Float = 0f

    /**
     * The minimum amount is a Float that stays 0f when the key is absent.
     */
    @SerializedName("homeDeliveryMinAmount")
    var homeDeliveryMinAmount: Float = 0f
        private set

    @SerializedName("minDeliveryPenalty")
    private var minDeliveryPenalty: Float = 0f

    @SerializedName("deliveryTiming")
    var deliveryTiming: StoreGeneralTimings? = null
        private set

    @SerializedName("offerSummary")
    var offerSummary: HomeDeliveryStoreOffersSummary? = null
        private set

    /**
     * The JSON key is the singular "paymentMode", but it holds a list. The list stays null when
     * absent, which differs from an empty list in equals.
     */
    @SerializedName("paymentMode")
    var paymentModes: List<HomeDeliveryStorePayments>? = null
        private set

    /**
     * Float and Double fields are compared with compareTo, so NaN equals NaN and 0.0 differs from
     * -0.0. Lists compare element by element in order, so the same payment modes in a different
     * order make two stores unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeDeliveryStore) return false

        return storeCode == other.storeCode
                && displayName == other.displayName
                && shopLogo == other.shopLogo
                && shopImagePlaceholder == other.shopImagePlaceholder
                && address == other.address
                && nextOnlineTime == other.nextOnlineTime
                && expectedDeliveryTime == other.expectedDeliveryTime
                && storeType == other.storeType
                && earnRatio == other.earnRatio
                && phoneNumber == other.phoneNumber
                && melviToCCNumber == other.melviToCCNumber
                && rating.compareTo(other.rating) == 0
                && distance == other.distance
                && distanceInMeters.compareTo(other.distanceInMeters) == 0
                && pointEnable == other.pointEnable
                && onHomeDelivery == other.onHomeDelivery
                && isDelivering == other.isDelivering
                && isFavorite == other.isFavorite
                && isDeliverySupportOpted == other.isDeliverySupportOpted
                && pickupOnlyAllowed == other.pickupOnlyAllowed
                && longitude.compareTo(other.longitude) == 0
                && latitude.compareTo(other.latitude) == 0
                && ratingsCount.compareTo(other.ratingsCount) == 0
                && homeDeliveryMinAmount.compareTo(other.homeDeliveryMinAmount) == 0
                && minDeliveryPenalty.compareTo(other.minDeliveryPenalty) == 0
                && deliveryTiming == other.deliveryTiming
                && offerSummary == other.offerSummary
                && paymentModes == other.paymentModes
    }

    /**
     * The hash folds the fields in the same order as equals with a multiplier of 31, letting Int
     * overflow wrap. Nulls add 0 and booleans add 1 or 0. A field added to equals must be added
     * here too, or equal stores could hash differently.
     */
    override fun hashCode(): Int {
        var result = storeCode?.hashCode() ?: 0
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (shopLogo?.hashCode() ?: 0)
        result = 31 * result + (shopImagePlaceholder?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (nextOnlineTime?.hashCode() ?: 0)
        result = 31 * result + (expectedDeliveryTime?.hashCode() ?: 0)
        result = 31 * result + (storeType?.hashCode() ?: 0)
        result = 31 * result + (earnRatio?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (melviToCCNumber?.hashCode() ?: 0)
        result = 31 * result + rating.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + distanceInMeters.hashCode()
        result = 31 * result + (if (pointEnable) 1 else 0)
        result = 31 * result + (if (onHomeDelivery) 1 else 0)
        result = 31 * result + (if (isDelivering) 1 else 0)
        result = 31 * result + (if (isFavorite) 1 else 0)
        result = 31 * result + (if (isDeliverySupportOpted) 1 else 0)
        result = 31 * result + (if (pickupOnlyAllowed) 1 else 0)
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + ratingsCount.hashCode()
        result = 31 * result + homeDeliveryMinAmount.hashCode()
        result = 31 * result + minDeliveryPenalty.hashCode()
        result = 31 * result + (deliveryTiming?.hashCode() ?: 0)
        result = 31 * result + (offerSummary?.hashCode() ?: 0)
        result = 31 * result + (paymentModes?.hashCode() ?: 0)
        return result
    }


    /**
     * Some labels differ from the property names (id, image, melviToPhoneNumber,
     * loyaltyPointEnable, generalTimings), so log text does not line up with field names.
     */
    override fun toString(): String {
        // Nested values print through their own toString, so offerSummary expands into its three
        // items and paymentModes into each payment entry.
        return "HomeDeliveryStore(" +
                "id=${storeCode}, " +
                "displayName=$displayName, " +
                "image=$shopLogo, " +
                "shopImagePlaceholder=$shopImagePlaceholder, " +
                "address=$address, " +
                "nextOnlineTime=$nextOnlineTime, " +
                "expectedDeliveryTime=$expectedDeliveryTime, " +
                "storeType=$storeType, " +
                "earnRatio=$earnRatio, " +
                "phoneNumber=$phoneNumber, " +
                "melviToPhoneNumber=$melviToCCNumber, " +
                "rating=$rating, " +
                "distance=$distance, " +
                "distanceInMeters=$distanceInMeters, " +
                "loyaltyPointEnable=$pointEnable, " +
                "onHomeDelivery=$onHomeDelivery, " +
                "isDelivering=$isDelivering, " +
                "isFavorite=$isFavorite, " +
                "isDeliverySupportOpted=$isDeliverySupportOpted, " +
                "pickupOnlyAllowed=$pickupOnlyAllowed, " +
                "longitude=$longitude, " +
                "latitude=$latitude, " +
                "ratingsCount=$ratingsCount, " +
                "homeDeliveryMinAmount=$homeDeliveryMinAmount, " +
                "minDeliveryPenalty=$minDeliveryPenalty, " +
                "generalTimings=$deliveryTiming, " +
                "offerSummary=$offerSummary, " +
                "paymentModes=$paymentModes" +
                ")"
    }


}
