/*
 * Maps an address between its server JSON form and three domain address types. The secondary
 * constructors fill the primary one from FullAddress, PlaceAddress or ShortAddress, and
 * toFullAddress and toShortAddress convert back. Parameters with defaults are vars, so callers can
 * change flags such as isApplicable or deliveryMessage after the object is built.
 */
package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import com.symelor.core.utils.LatLng
import com.google.gson.annotations.SerializedName
import unnamed.FullAddress
import unnamed.PlaceAddress
import unnamed.ShortAddress
import app.extensions.getEmptyString

@Keep
data class FullAddressRemote(
    @SerializedName("locationId") val uid: String,
    @SerializedName("flatNumber") val flatNumber: String,
    @SerializedName("buildingName") val buildingName: String,
    @SerializedName("streetName") val streetName: String,
    @SerializedName("localityName") val localityName: String,
    @SerializedName("landmark") val landmark: String,
    @SerializedName("isDefault") val isSelected: Boolean,
    @SerializedName("isCompleted") val isCompleted: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("isDummy") var isDummy: Boolean = false,
    @SerializedName("isApplicable") var isApplicable: Boolean = false,
    @SerializedName("isSelected") var isSelectedAddress: Boolean = false,
    @SerializedName("deliveryTime") var deliveryTime: String = "0",
    @SerializedName("deliveryMessage") var deliveryMessage: String = getEmptyString(),
    @SerializedName("isRecentSearch") var isRecentSearch: Boolean = false,
    @SerializedName("keyword") var keyword: String? = null,
    @SerializedName("addressText") val googleAddress: String,
    @SerializedName("addressType") val label: String,
    @SerializedName("location") val latLng: LatLng,
    @SerializedName("pinCode") val pinCode: String,
) {

    companion object {
        const val LABEL_ACTIVE = "ACTIVE"
        const val LABEL_ARCHIVE = "ARCHIVE"
    }

    /**
     * isCompleted defaults to true, and the remaining flags and delivery fields keep their
     * primary-constructor defaults.
     */
    constructor(address: FullAddress, isSelected: Boolean, isCompleted: Boolean = true) : this(
        uid = address.uid(),
        flatNumber = address.flatNumber(),
        buildingName = address.buildingName(),
        streetName = address.streetName(),
        localityName = address.localityName(),
        landmark = address.landmark(),
        isSelected = isSelected,
        isCompleted = isCompleted,
        status = address.status(),
        isRecentSearch = address.isRecentSearch(),
        keyword = address.keyword(),
        googleAddress = address.googleAddress(),
        label = address.label(),
        latLng = address.latLng(),
        pinCode = address.pinCode(),
    )

    /**
     * Status is not copied from the address: it becomes the text "true" or "false" from
     * isSelected, and keyword and isRecentSearch stay at their defaults.
     */
    constructor(address: PlaceAddress, isSelected: Boolean) : this(
        uid = address.uid(),
        flatNumber = address.flatNumber(),
        buildingName = address.buildingName(),
        streetName = address.streetName(),
        localityName = address.localityName(),
        landmark = address.landmark(),
        isSelected = isSelected,
        isCompleted = true,
        status = isSelected.toString(),
        googleAddress = address.googleAddress(),
        // the label is read from the same field as the building name
        label = address.buildingName(),
        latLng = address.latLng(),
        pinCode = address.pinCode(),
    )

    /**
     * Only the summary fields are copied; every detail field and pinCode is set with
     * getEmptyString() and isCompleted is false.
     */
    constructor(address: ShortAddress, isSelected: Boolean, isDummy: Boolean = false) : this(
        uid = address.uid(),
        flatNumber = getEmptyString(),
        buildingName = getEmptyString(),
        streetName = getEmptyString(),
        localityName = getEmptyString(),
        landmark = getEmptyString(),
        isSelected = isSelected,
        isCompleted = false,
        status = address.status(),
        isDummy = isDummy,
        googleAddress = address.googleAddress(),
        label = address.label(),
        latLng = address.latLng(),
        pinCode = getEmptyString(),
    )

    /**
     * The first six values are passed by position, so their order must match the FullAddress
     * parameter order; no boolean flag, keyword or delivery field is passed.
     */
    fun toFullAddress() = FullAddress(
        uid, flatNumber, buildingName, streetName, localityName, landmark,
        status = status, googleAddress = googleAddress, label = label, latLng = latLng, pinCode = pinCode
    )

    /**
     * Only uid, googleAddress, label, status and latLng are kept, so a ShortAddress passed through
     * the ShortAddress constructor and back keeps these five values.
     */
    fun toShortAddress() = ShortAddress(
        uid = uid,
        googleAddress = googleAddress,
        label = label,
        status = status,
        latLng = latLng
    )
}
