/*
 * Gson model telling whether an account exists and has a password, with both flags false by
 * default.
 */
package com.symelor.data.auth.remote

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EnrolledStatus(
    @SerializedName("userExist")
    val userExist: Boolean = false,

    @SerializedName("hasPassword")
    val hasPassword: Boolean = false
) {
    /**
     * Registration is allowed only when userExist is false, and hasPassword is ignored.
     */
    fun canUserRegister(): Boolean = userExist.not()
}
