/*
 * Request body with the names and an email that may be null, using snake_case keys.
 */
package com.symelor.data.remote.model2

import com.google.gson.annotations.SerializedName

data class UpdateProfileAddByRetailerRequest(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("email") val email: String?
)
