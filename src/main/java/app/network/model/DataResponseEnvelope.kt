/*
 * Gson wrapper for one nullable payload with a readable, mutable success flag.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DataResponseEnvelope<T>(
    @SerializedName("data") var data: T?=null,
    @SerializedName("success") var success: Boolean=false
)
