/*
 * Maps a store's postal address from snake_case JSON keys, including a nested LatLng location.
 * hashCode mixes the same eight fields that equals checks, in the same order, so equal addresses
 * give equal hashes. StoreDetails relies on this when it compares or hashes its address.
 */
package com.symelor.data.store.model

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng

class StoreAddress(
    @SerializedName("uid") var uid: String?,
    @SerializedName("address_line1") var address1: String?,
    @SerializedName("address_line2") var address2: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("full_address") var fullAddress: String?,
    @SerializedName("location") var location: LatLng?,
    @SerializedName("postal_code") var postalCode: String?,
    @SerializedName("state") var state: String?
) {

    /**
     * Value equality over all eight fields. The location check relies on LatLng's own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreAddress) return false

        if (uid != other.uid) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (city != other.city) return false
        if (fullAddress != other.fullAddress) return false
        if (location != other.location) return false
        if (postalCode != other.postalCode) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {

        // A null field adds 0, so an address with every field null hashes to 0.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (fullAddress?.hashCode() ?: 0)
        // The location hash comes from LatLng's own hashCode and must stay consistent with
        // LatLng's equals for the contract to hold.
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the full address and coordinates.
        return "StoreAddress(uid=$uid, address1=$address1, address2=$address2, city=$city, fullAddress=$fullAddress, location=$location, postalCode=$postalCode, state=$state)"
    }

}
