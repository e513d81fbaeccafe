/*
 * Gson wrapper for a list payload; success is parsed but private.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DataEnvelope<T>(
    @SerializedName("data") val data: List<T>,
    @SerializedName("success") private val success: Boolean
)
