/*
 * Gson-mapped store record with contact details, a delivery window, location, flags, and nested
 * offer, earn-ratio and type objects. Its earnRatio is a StoreEarnRation, which holds separate
 * home-delivery and in-store EarnRatio values. Its storeType is the StoreType from the cart.remote
 * package, not the nested type inside HomeStoreNetworkModel. Distance and rating arrive here as
 * Strings, unlike the numeric distance and rating in HomeStoreNetworkModel.
 */
package com.symelor.data.offer

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.StoreType
import com.symelor.data.cart.remote2.HomeDeliveryStoreOffersSummary
import com.symelor.data.source.remote.model.store.StoreEarnRation

/**
 * Only id has a default value, so constructor calls from Kotlin may omit it while every other
 * parameter must be passed; the flags, radius, coordinates and homeDeliveryMinAmount are
 * non-nullable primitives.
 */
data class Store(
    @SerializedName("acceptedTnC")
    var acceptedTnC: Boolean,
    @SerializedName("acceptedTnCTimestamp")
    var acceptedTnCTimestamp: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("alternatePhoneNumber")
    var alternatePhoneNumber: String?,
    @SerializedName("expectedDeliveryTime")
    var expectedDeliveryTime: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("createdOn")
    var createdOn: String?,
    @SerializedName("deliveryEndTime")
    var deliveryEndTime: String?,
    @SerializedName("deliveryStartTime")
    var deliveryStartTime: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("displayName")
    var displayName: String?,
    @SerializedName("distance")
    var distance: String?,
    @SerializedName("earnRatio")
    var earnRatio: StoreEarnRation?,
    @SerializedName("homeDeliveryMinAmount")
    var homeDeliveryMinAmount: Int,
    @SerializedName("isDelivering")
    var isDelivering: Boolean,
    @SerializedName("isFavorite")
    var isFavorite: Boolean,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("modifiedOn")
    var modifiedOn: String?,
    @SerializedName("onHomeDelivery")
    var onHomeDelivery: Boolean,
    @SerializedName("phoneNumber")
    var phoneNumber: String?,
    @SerializedName("pointEnable")
    var pointEnable: Boolean,
    @SerializedName("radius")
    var radius: Int,
    @SerializedName("rating")
    var rating: String?,
    @SerializedName("setupCompleted")
    var setupCompleted: Boolean,
    @SerializedName("pickupOnlyAllowed")
    var pickupOnlyAllowed: Boolean,
    @SerializedName("offerSummary")
    var offerSummary: HomeDeliveryStoreOffersSummary?,
    @SerializedName("storeType")
    var storeType: StoreType?,
    @SerializedName("id")
    var id: String = ""
)
