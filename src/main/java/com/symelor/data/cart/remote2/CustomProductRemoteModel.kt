/*
 * Carries a custom product parsed by Gson, with a prescription flag and store id, and implements
 * Serializable so instances can go through Java serialization.
 */
package com.symelor.data.cart.remote2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomProductRemoteModel(
        @SerializedName("id") val customProductId: String?,
        @SerializedName("productId") val cartProductId: String?,
        @SerializedName("url") val imageUrl: String?,
        @SerializedName("displayName") val displayName: String?,
        @SerializedName("unitString") val unitString: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("isPrescriptionRequired") val isPrescriptionRequired: Boolean,
        @SerializedName("storeId") val storeId: String?
) : Serializable
