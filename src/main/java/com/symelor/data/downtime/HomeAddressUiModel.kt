/*
 * Holds the address shown on the home screen, built from either a short or a full address model,
 * with fixed defaults when neither is given.
 */
package com.symelor.data.downtime

import com.symelor.core.utils.LatLng
import com.symelor.data.address.model.ShortAddress
import com.symelor.data.repository.model.FullAddress

/**
 * The no-argument form gives an empty id and fixed label, text and coordinates.
 */
data class HomeAddressUiModel(
    val id:String = "",
    val label: String = "Mumbai",
    val fullAddress: String = "Mumbai",
    val location: LatLng = LatLng(19.1207983, 72.8782323)
) {
    constructor(shortAddress: ShortAddress):this(
        id = shortAddress.id,
        label = shortAddress.label,
        fullAddress = shortAddress.googleAddress,
        location = shortAddress.latLng
    )

    constructor(fullAddress: FullAddress):this(
        id = fullAddress.uid,
        label = fullAddress.label,
        fullAddress = fullAddress.googleAddress,
        location = fullAddress.location
    )

    /**
     * Gives a one-line text of all four fields.
     */
    fun describe(): String{
        return "id = $id, label = $label, fullAddress = $fullAddress,location = $location"
    }


}
