package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import com.symelor.core.utils.LatLng
import unnamed.ConfigKey
import unnamed.FullAddress
import unnamed.PlaceAddress
import unnamed.ShortAddress
import unnamed.StoreDefaults

/**
 * Property names differ from their ConfigKey keys: isSelected is tied to "isDefault", while
 * isSelectedAddress is tied to "isSelected". Renaming either key changes which field carries which
 * flag.
 */
@Keep
data class FullAddressRemote(
    @ConfigKey("locationId") val uid: String,
    @ConfigKey("flatNumber") val flatNumber: String,
    @ConfigKey("buildingName") val buildingName: String,
    @ConfigKey("streetName") val streetName: String,
    @ConfigKey("localityName") val localityName: String,
    @ConfigKey("landmark") val landmark: String,
    @ConfigKey("isDefault") val isSelected: Boolean,
    @ConfigKey("isCompleted") val isCompleted: Boolean,
    @ConfigKey("status") val status: String,
    @ConfigKey("isDummy") var isDummy: Boolean = false,
    @ConfigKey("isApplicable") var isApplicable: Boolean = false,
    @ConfigKey("isSelected") var isSelectedAddress: Boolean = false,
    @ConfigKey("deliveryTime") var deliveryTime: String = "0",
    @ConfigKey("deliveryMessage") var deliveryMessage: String = StoreDefaults.emptyString(),
    @ConfigKey("isRecentSearch") var isRecentSearch: Boolean = false,
    @ConfigKey("keyword") var keyword: String? = null,
    @ConfigKey("addressText") val googleAddress: String,
    @ConfigKey("addressType") val label: String,
    @ConfigKey("location") val latLng: LatLng,
    @ConfigKey("pinCode") val pinCode: String,
) {

    companion object {
        const val LABEL_ACTIVE = "ACTIVE"
        const val LABEL_ARCHIVE = "ARCHIVE"
    }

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
     * Status becomes "true" or "false" from isSelected, not a status string taken from the
     * address.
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
     * A ShortAddress has no flat, building, street, locality, landmark or pin code, so these are
     * left empty and the result is marked not completed.
     */
    constructor(address: ShortAddress, isSelected: Boolean, isDummy: Boolean = false) : this(
        uid = address.uid(),
        flatNumber = StoreDefaults.emptyString(),
        buildingName = StoreDefaults.emptyString(),
        streetName = StoreDefaults.emptyString(),
        localityName = StoreDefaults.emptyString(),
        landmark = StoreDefaults.emptyString(),
        isSelected = isSelected,
        isCompleted = false,
        status = address.status(),
        isDummy = isDummy,
        googleAddress = address.googleAddress(),
        label = address.label(),
        latLng = address.latLng(),
        pinCode = StoreDefaults.emptyString(),
    )

    /**
     * Only the address fields are passed on. Selection, completion, dummy, delivery, recent-search
     * and keyword values are not carried over.
     */
    fun toFullAddress() = FullAddress(
        uid, flatNumber, buildingName, streetName, localityName, landmark,
        status = status, googleAddress = googleAddress, label = label, latLng = latLng, pinCode = pinCode
    )

    /**
     * Flat, building, street, locality, landmark and pin code are dropped, so converting back
     * gives empty detail fields.
     */
    fun toShortAddress() = ShortAddress(
        uid = uid,
        googleAddress = googleAddress,
        label = label,
        status = status,
        latLng = latLng
    )
}
