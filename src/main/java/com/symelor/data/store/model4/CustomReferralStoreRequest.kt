/*
 * Gson request body for a store referral; all four fields are non-null strings sent under matching
 * keys.
 */
package com.symelor.data.store.model4

import com.google.gson.annotations.SerializedName

data class CustomReferralStoreRequest(
    @SerializedName("storeName")
    val storeName: String,
    @SerializedName("ownerContact")
    val ownerContact: String,
    @SerializedName("pinCode")
    val pinCode: String,
    @SerializedName("area")
    val area :String
)
