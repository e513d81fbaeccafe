/*
 * Serialized shape of a saved delivery address, mapped to JSON keys by Gson. Its constructors
 * build it from a domain FullAddress, a ShortAddress or an order's delivery address, and its
 * methods map it back. The constructors from FullAddress and from the order address mark it
 * completed. The one from ShortAddress blanks the detail fields and pin code and marks it not
 * completed. None of them sets isApplicable to true.
 */
package com.symelor.data.remote.model2

import app.extensions.getEmptyString
import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.order.remote.OrderDeliveryAddressRemote
import com.symelor.data.repository.model.FullAddress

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
    @SerializedName("addressText") val googleAddress: String,
    @SerializedName("addressType") val label: String,
    @SerializedName("location") val latLng: LatLng,
    @SerializedName("pinCode") val pinCode: String,
) {

    constructor(
        address: FullAddress, isDefault: Boolean
    ) : this(
        address.uid,
        address.flatNumber,
        address.buildingName,
        address.streetName,
        address.localityName,
        address.landmark,
        isDefault,
        true,
        address.status,
        false,
        false,
        address.googleAddress,
        address.label,
        address.location,
        address.pinCode
    )

    /**
     * isDummy defaults to false, so callers that omit it get a non-dummy address.
     */
    constructor(
        address: ShortAddress, isDefault: Boolean, isDummy: Boolean = false
    ) : this(
        address.id,
        getEmptyString(),
        getEmptyString(),
        getEmptyString(),
        getEmptyString(),
        getEmptyString(),
        isDefault,
        false,
        address.status,
        isDummy,
        false,
        address.googleAddress,
        address.label,
        address.latLng,
        getEmptyString()
    )

    /**
     * Uses the string form of isDefault as the status, so true yields "true", and reuses
     * buildingName as the label. A null uid becomes an empty string, while a null location throws
     * NullPointerException.
     */
    constructor(
        address: OrderDeliveryAddressRemote, isDefault: Boolean
    ) : this(
        address.uid.orEmpty(),
        address.flatNumber,
        address.buildingName,
        address.streetName,
        address.localityName,
        address.landmark,
        isDefault,
        true,
        isDefault.toString(),
        false,
        false,
        address.googleAddress,
        address.buildingName,
        address.location!!,
        address.pinCode
    )

    /**
     * Drops isSelected, isCompleted, isDummy and isApplicable and passes the other fields in
     * FullAddress's constructor order.
     */
    fun toAddressEntity(): FullAddress = FullAddress(
        uid,
        flatNumber,
        buildingName,
        streetName,
        localityName,
        landmark,
        status,
        googleAddress,
        label,
        latLng,
        pinCode
    )

    /**
     * Gives the same result as toShortAddress below.
     */
    fun toSavedAddress(): ShortAddress = ShortAddress(
        uid, googleAddress, label, status, latLng
    )

    /** Keeps only what a short address holds; the detail fields are dropped. */
    fun toShortAddress() = ShortAddress(uid, googleAddress, label, status, latLng)
}
