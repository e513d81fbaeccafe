package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import unnamed.ConfigKey

/**
 * Keep holds this class and its fields through code shrinking. Only first_name, profile_image,
 * email and date_of_birth may be null; every other key must be present.
 */
@Keep
data class MemberDataResponse(
    @field:ConfigKey("uid") val uid: String,
    @field:ConfigKey("phone_number") val phoneNumber: String,
    @field:ConfigKey("token") val token: String,
    @field:ConfigKey("access_token") val accessToken: String,
    @field:ConfigKey("refresh_token") val refreshToken: String,
    @field:ConfigKey("first_name") val firstName: String?,
    @field:ConfigKey("last_name") val lastName: String,
    @field:ConfigKey("gender") val gender: String,
    @field:ConfigKey("profile_image") val profileImage: String?,
    @field:ConfigKey("email") val emailId: String?,
    @field:ConfigKey("firstTimeSignup") val firstTimeSignup: Boolean,
    @field:ConfigKey("date_of_birth") val dateOfBirths: String?
)
