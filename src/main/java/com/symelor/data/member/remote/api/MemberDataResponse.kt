/*
 * Holds a member record that Gson builds from JSON, with each field bound to its key through
 * SerializedName; all keys are snake_case except firstTimeSignup.
 */
package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep holds this class through code shrinking so Gson can still reach its fields by reflection;
 * only first name, profile image, email and date of birth may be null.
 */
@Keep
data class MemberDataResponse(
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("phone_number") val phoneNumber: String,
    @field:SerializedName("token") val token: String,
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("refresh_token") val refreshToken: String,
    @field:SerializedName("first_name") val firstName: String?,
    @field:SerializedName("last_name") val lastName: String,
    @field:SerializedName("gender") val gender: String,
    @field:SerializedName("profile_image") val profileImage: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("firstTimeSignup") val firstTimeSignup: Boolean,
    @field:SerializedName("date_of_birth") val dateOfBirth: String?
)
