package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.symelor.data.repository.model.DataBonus
import app.extensions.getEmptyString

/**
 * Keep holds this class through code shrinking. Date of birth is read from the dob key, not
 * date_of_birth, and profile_completion_status defaults to an empty list.
 */
@Keep
data class MemberResponse(
    @field:SerializedName("uid") val uid: String,
    @field:SerializedName("phone_number") val phoneNumber: String,
    @field:SerializedName("token") val token: String,
    @field:SerializedName("first_name") val firstName: String,
    @field:SerializedName("last_name") val lastName: String,
    @field:SerializedName("gender") val gender: String,
    @field:SerializedName("dob") val dateOfBirth: String?,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("receive_notification") val receiveNotification: Boolean,
    @field:SerializedName("profile_image") val profileImage: String?,
    @field:SerializedName("referral_code") val referralCode: String,
    @field:SerializedName("points") val points: Long,
    @field:SerializedName("has_stores") val hasStores: Boolean,
    @field:SerializedName("isDummy") val isDummy: Boolean,
    @field:SerializedName("DummyId") val dummyId: String?,
    @field:SerializedName("profile_completion_status")
    val profileCompletionStatus: List<DataBonus> = emptyList()
) {
    companion object {
        /**
         * Builds a placeholder member. Strings take getEmptyString(), nullable fields
         * are null, flags are false, points are zero and the list is empty.
         */
        fun createEmpty(): MemberResponse = MemberResponse(
            uid = getEmptyString(),
            phoneNumber = getEmptyString(),
            token = getEmptyString(),
            firstName = getEmptyString(),
            lastName = getEmptyString(),
            gender = getEmptyString(),
            dateOfBirth = null,
            email = getEmptyString(),
            receiveNotification = false,
            profileImage = null,
            referralCode = getEmptyString(),
            points = 0,
            hasStores = false,
            isDummy = false,
            dummyId = null,
            profileCompletionStatus = emptyList()
        )
    }
}
