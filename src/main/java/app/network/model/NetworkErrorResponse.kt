/*
 * Throwable carrying a nullable list of parsed ErrorResponse entries; success stays private.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class NetworkErrorResponse(
    @SerializedName("success") private val success: Boolean,
    @SerializedName("errors") val errors: List<ErrorResponse>?
) : Throwable()
