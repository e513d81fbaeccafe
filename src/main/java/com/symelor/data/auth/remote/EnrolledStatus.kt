package com.symelor.data.auth.remote

import androidx.annotation.Keep

import unnamed.ConfigKey

@Keep
data class EnrolledStatus(
    @ConfigKey("userExist")
    val userExist: Boolean = false,

    @ConfigKey("hasPassword")
    val hasPassword: Boolean = false
) {
    /**
     * Registration is allowed only when no user exists; hasPassword is ignored.
     */
    fun canUserRegister(): Boolean = userExist.not()
}
