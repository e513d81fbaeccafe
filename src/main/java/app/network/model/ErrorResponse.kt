package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key error_code maps to errorCode and display_text to displayText, as the callers read them;
 * field is parsed but kept private.
 */
data class ErrorResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("display_text")
    val displayText: String?,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("field")
    private val field: String?
)
