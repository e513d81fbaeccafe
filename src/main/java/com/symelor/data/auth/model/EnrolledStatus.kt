/*
 * Every parameter has a default, so Gson fills an absent userExist with false, which makes isNew
 * true.
 */
package com.symelor.data.auth.model

import com.google.gson.annotations.SerializedName

data class EnrolledStatus constructor(
    @SerializedName("userExist") val userExist: Boolean = false,
    @SerializedName("hasPassword") val hasPassword: Boolean = false
) {
    val isNew get() = !userExist
}
