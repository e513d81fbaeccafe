/*
 * Gson wrapper for a list under the JSON key results.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class ResultEnvelope<T>(
    @SerializedName("results") val results: List<T>
)
