/*
 * Gson wrapper for one nullable payload with a private success flag.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class DataNonListEnvelope<T>(
    @SerializedName("data") var data: T?=null,
    @SerializedName("success") private var success: Boolean=false
)
