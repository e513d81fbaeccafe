/*
 * Holds the address fields a screen shows, built from a FullAddress or a ShortAddress plus a flag
 * for whether a member name is available. The full form copies every address part. The short form
 * fills only the id, Google address, label and location, and leaves the rest at their defaults.
 */
package app.address.model

import app.extensions.getEmptyString
import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.FullAddress

data class PartialAddressUiModel(
    val uid: String,
    val flatNumber: String = getEmptyString(),
    val buildingName: String = getEmptyString(),
    val streetName: String = getEmptyString(),
    val localityName: String = getEmptyString(),
    val landmark: String = getEmptyString(),
    val isMemberNameAvailable: Boolean = false,
    val googleAddress: String,
    val label: String,
    val location: LatLng,
    val pinCode: String = getEmptyString()
) {
    /**
     * Copies each field of the FullAddress one to one; only isMemberNameAvailable comes from the
     * caller.
     */
    constructor(fullAddress: FullAddress, isMemberNameAvailable: Boolean): this(
        uid = fullAddress.uid,
        flatNumber = fullAddress.flatNumber,
        buildingName = fullAddress.buildingName,
        streetName = fullAddress.streetName,
        localityName = fullAddress.localityName,
        landmark = fullAddress.landmark,
        isMemberNameAvailable = isMemberNameAvailable,
        googleAddress = fullAddress.googleAddress,
        label = fullAddress.label,
        location = fullAddress.location,
        pinCode = fullAddress.pinCode
    )

    /**
     * The id comes from ShortAddress.id and the location from latLng; flat, building, street,
     * locality, landmark and pin code keep their getEmptyString() defaults.
     */
    constructor(shortAddress: ShortAddress, isMemberNameAvailable: Boolean): this(
        uid = shortAddress.id,
        isMemberNameAvailable = isMemberNameAvailable,
        googleAddress = shortAddress.googleAddress,
        label = shortAddress.label,
        location = shortAddress.latLng
    )
}
