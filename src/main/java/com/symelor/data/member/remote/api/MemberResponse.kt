package com.symelor.data.member.remote.api

import androidx.annotation.Keep
import unnamed.ConfigKey
import unnamed.ProfileCompletionItem
import unnamed.StoreDefaults

/**
 * Keep holds this class through code shrinking. Date of birth is read from the dob key, not
 * date_of_birth, and profile_completion_status defaults to an empty list whose entries may be
 * null.
 */
@Keep
data class MemberResponse(
    @field:ConfigKey("uid") val uid: String,
    @field:ConfigKey("phone_number") val phoneNumber: String,
    @field:ConfigKey("token") val token: String,
    @field:ConfigKey("first_name") val firstName: String,
    @field:ConfigKey("last_name") val lastName: String,
    @field:ConfigKey("gender") val gender: String,
    @field:ConfigKey("dob") val dateOfBirth: String?,
    @field:ConfigKey("email") val emailId: String,
    @field:ConfigKey("receive_notification") val receiveNotifications: Boolean,
    @field:ConfigKey("profile_image") val profileImage: String?,
    @field:ConfigKey("referral_code") val referralCode: String,
    @field:ConfigKey("points") val points: Long,
    @field:ConfigKey("has_stores") val hasStores: Boolean,
    @field:ConfigKey("isDummy") val isDummy: Boolean,
    @field:ConfigKey("DummyId") val dummyId: String?,
    @field:ConfigKey("profile_completion_status")
    val dataBonus: List<ProfileCompletionItem?> = emptyList()
) {
    companion object {
        /**
         * Builds a placeholder member. Strings take StoreDefaults.defaultString(), nullable fields
         * are null, flags are false, points are zero and the list is empty.
         */
        fun createEmpty(): MemberResponse = MemberResponse(
            uid = StoreDefaults.defaultString(),
            phoneNumber = StoreDefaults.defaultString(),
            token = StoreDefaults.defaultString(),
            firstName = StoreDefaults.defaultString(),
            lastName = StoreDefaults.defaultString(),
            gender = StoreDefaults.defaultString(),
            dateOfBirth = null,
            emailId = StoreDefaults.defaultString(),
            receiveNotifications = false,
            profileImage = null,
            referralCode = StoreDefaults.defaultString(),
            points = 0,
            hasStores = false,
            isDummy = false,
            dummyId = null,
            dataBonus = emptyList()
        )
    }
}
