/*
 * Gson-serialized request body that applies an offer identified by its type and id.
 */
package com.symelor.data.offer

import com.google.gson.annotations.SerializedName

data class ApplyOfferRequest(
    @SerializedName("offerType")
    val offerType: String,
    @SerializedName("offerId")
    val offerId: String
)
