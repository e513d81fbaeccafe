/*
 * Gson-parsed error that is also a Throwable, so it can be thrown; server_message stays private,
 * client_message public.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

data class NetworkError(
    @SerializedName("code") val code: Int,
    @SerializedName("field") val field: String?,
    @SerializedName("server_message") private val serverMessage: String? = null,
    @SerializedName("client_message") val clientMessage: String?
) : Throwable()
