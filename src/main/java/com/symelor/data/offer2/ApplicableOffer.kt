/*
 * Gson model for an offer checked against the user's order. Gson fills each annotated field from
 * its JSON key, and the class serves the shared fields through the Offer interface. The raw id and
 * applied flag stay private behind read-only getters.
 */
package com.symelor.data.offer2

import com.google.gson.annotations.SerializedName
import com.symelor.data.offer.Store

class ApplicableOffer(
    @field:SerializedName(value = "id")
    private val offerId: Int,
    @field:SerializedName(value = "offerType")
    override val offerType: String,
    @field:SerializedName(value = "validUntil")
    override val validity: String,
    @field:SerializedName(value = "store")
    override val store: Store,
    @field:SerializedName(value = "name")
    override val offerName: String,
    @field:SerializedName(value = "description")
    override val offerDescription: String,
    @field:SerializedName(value = "image")
    val image: String,
    @field:SerializedName(value = "appliedStatus")
    private val appliedStatus: Boolean,
    @field:SerializedName(value = "errorString")
    val errorString: String,
    @field:SerializedName(value = "isApplicable")
    val isApplicable: Boolean
) : Offer {

    override val id: Int
        get() = offerId

    /**
     * isApplied only reads appliedStatus, which Gson fills from the "appliedStatus" key; it is
     * separate from isApplicable.
     */
    val isApplied: Boolean
        get() = appliedStatus
}
