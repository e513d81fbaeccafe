package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key error_code maps to code; field is parsed but kept private.
 */
data class ErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("display_text")
    val display_text: String?,
    @SerializedName("error_code")
    val code: Int,
    @SerializedName("field")
    private val field: String?
)
