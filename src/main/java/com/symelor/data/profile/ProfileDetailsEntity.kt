/*
 * Holds a member's profile details for display, built field by field or from a Member plus an
 * optional FullAddress. The secondary constructor turns a missing image or birth date into an
 * empty string and maps the member's gender code through the companion parser.
 */
package com.symelor.data.profile

import com.symelor.data.repository.model.FullAddress
import com.symelor.data.repository.model.Member

data class ProfileDetailsEntity(
    val profileImage: String,
    val fName: String,
    val lName: String,
    val phone: String,
    val email: String,
    val dob: String,
    val gender: Gender,
    val profileCompletion: Int,
    val points: Long,
    var address: FullAddress?
) {

    constructor(
        member: Member, address: FullAddress?
    ) : this(
        member.profileImage ?: "",
        member.firstName,
        member.lastName,
        member.phoneNumber,
        member.emailId,
        member.dateOfBirth ?: "",
        GenderParser.fromCode(member.gender),
        member.completionPercent,
        member.points,
        address
    )

    enum class Gender(val code: String) {
        MALE("M"),
        FEMALE("F"),
        UNKNOWN("U");
    }

    companion object GenderParser {

        /**
         * Matches the code exactly, so "M" gives MALE, while "m", "X" or an empty string all fall
         * through to UNKNOWN.
         */
        fun fromCode(gender: String): Gender {
            return when (gender) {
                Gender.MALE.code -> Gender.MALE
                Gender.FEMALE.code -> Gender.FEMALE
                else -> Gender.UNKNOWN
            }
        }
    }
}
