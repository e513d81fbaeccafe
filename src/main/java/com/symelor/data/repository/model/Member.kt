/*
 * Room entity for the member table, keyed by uid, with Gson names for the server fields and two
 * @Ignore constructors that build a member from the two remote response types. The MemberResponse
 * path fills both tokens with getEmptyString() and turns a null dummyId into ""; the
 * MemberDataResponse path keeps the tokens but sets the three flags to false, points to 0 and
 * referralCode and dummyId to getEmptyString(). getFullName drops the space when lastName is
 * empty, while getDisplayName always keeps it. completionPercent lives outside the primary
 * constructor and is set by the member DAO on each read.
 */
package com.symelor.data.repository.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import app.extensions.getEmptyString

import com.google.gson.annotations.SerializedName
import com.symelor.data.remote.model2.MemberDataResponse
import com.symelor.data.remote.model2.MemberResponse

/**
 * A member's personal details.
 */
@Entity(tableName = "member")
class Member(
  @PrimaryKey
  @field:SerializedName("uid") val uid: String,
  @field:SerializedName("phone_number") val phoneNumber: String,
  @field:SerializedName("token") val token: String,
  @ColumnInfo(name = "access_token") @field:SerializedName("access_token") val accessToken: String,
  @ColumnInfo(name = "refresh_token") @field:SerializedName("refresh_token") val refreshToken: String,
  @field:SerializedName("first_name") val firstName: String,
  @field:SerializedName("last_name") val lastName: String,
  @field:SerializedName("gender") val gender: String,
  @field:SerializedName("dob") val dateOfBirth: String?,
  @field:SerializedName("receive_notification") val receiveNotifications: Boolean,
  @field:SerializedName("email") val emailId: String,
  @field:SerializedName("profile_image") val profileImage: String?,
  @field:SerializedName("referral_code") val referralCode: String,
  @ColumnInfo(name = "isDummy") @field:SerializedName("isDummy") val isDummy: Boolean,
  @ColumnInfo(name = "DummyId") @field:SerializedName("DummyId") val dummyId: String,
  @field:SerializedName("has_stores") val hasStores: Boolean,
  @field:SerializedName("points") val points: Long) {
  /**
   * A secondary constructor that takes object of [MemberResponse] and converts into [Member] object.
   */
  @Ignore
  constructor(member: MemberResponse) : this(
      uid = member.uid,
      phoneNumber = member.phoneNumber,
      token = member.token,
      accessToken = getEmptyString(),
      refreshToken = getEmptyString(),
      firstName = member.firstName,
      lastName = member.lastName,
      gender = member.gender,
      dateOfBirth = member.dateOfBirth,
      receiveNotifications = member.receiveNotification,
      emailId = member.email,
      profileImage = member.profileImage,
      referralCode = member.referralCode,
      isDummy = member.isDummy,
      dummyId = member.dummyId ?: "",
      hasStores = member.hasStores,
      points = member.points)

  /**
   * A secondary constructor that takes object of [MemberDataResponse] and converts into [Member] object.
   */
  @Ignore
  constructor(member: MemberDataResponse) : this(
      uid = member.uid,
      phoneNumber = member.phoneNumber,
      token = member.token,
      accessToken = member.accessToken,
      refreshToken = member.refreshToken,
      firstName = member.firstName ?: getEmptyString(),
      lastName = member.lastName,
      gender = member.gender,
      dateOfBirth = member.dateOfBirth,
      receiveNotifications = false,
      emailId = member.email ?: getEmptyString(),
      profileImage = member.profileImage,
      referralCode = getEmptyString(),
      isDummy = false,
      dummyId = getEmptyString(),
      hasStores = false,
      points = 0L)


  /**
   * Gives the full name of the member. First name concatenated with space and then last name,
   * or only the first name when the last name is empty.
   */
  fun getFullName(): String = if (lastName.isEmpty()) firstName else "$firstName $lastName"

  /**
   * Give the display name of the member. First name concatenated with space and then last name.
   */
  fun getDisplayName(): String = "$firstName $lastName"

  /** Percentage of the required profile fields that the member has entered. */
  var completionPercent: Int = 0

  /**
   * Compares all seventeen constructor properties, both tokens included, but not
   * completionPercent, so two members that differ only in completion percentage are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The type check also rejects null, so equals(null) returns false.
    if (other !is Member) return false

    if (uid != other.uid) return false
    if (phoneNumber != other.phoneNumber) return false
    if (token != other.token) return false
    if (accessToken != other.accessToken) return false
    if (refreshToken != other.refreshToken) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    if (gender != other.gender) return false
    // dateOfBirth and profileImage are nullable; != treats two nulls as equal and a null against a
    // value as unequal.
    if (dateOfBirth != other.dateOfBirth) return false
    if (receiveNotifications != other.receiveNotifications) return false
    if (emailId != other.emailId) return false
    if (profileImage != other.profileImage) return false
    if (referralCode != other.referralCode) return false
    if (isDummy != other.isDummy) return false
    if (dummyId != other.dummyId) return false
    if (hasStores != other.hasStores) return false
    if (points != other.points) return false

    return true
  }

  /**
   * Folds in the same seventeen properties as equals, so equal members hash equally. The nullable
   * dateOfBirth and profileImage add 0 when null, and each Boolean adds 1 for true and 0 for
   * false.
   */
  override fun hashCode(): Int {
    var result = uid.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + token.hashCode()
    result = 31 * result + accessToken.hashCode()
    result = 31 * result + refreshToken.hashCode()
    result = 31 * result + firstName.hashCode()
    result = 31 * result + lastName.hashCode()
    result = 31 * result + gender.hashCode()
    result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
    result = 31 * result + (if (receiveNotifications) 1 else 0)
    result = 31 * result + emailId.hashCode()
    result = 31 * result + (profileImage?.hashCode() ?: 0)
    result = 31 * result + referralCode.hashCode()
    result = 31 * result + (if (isDummy) 1 else 0)
    result = 31 * result + dummyId.hashCode()
    result = 31 * result + (if (hasStores) 1 else 0)
    // points is a Long, so its hashCode folds its high and low 32 bits into one Int.
    result = 31 * result + points.hashCode()
    return result
  }

  /**
   * Prints each of the seventeen constructor properties in declaration order and leaves out
   * completionPercent.
   */
  override fun toString(): String {
    return "Member(uid=$uid, phoneNumber=$phoneNumber, token=$token, accessToken=$accessToken, refreshToken=$refreshToken, firstName=$firstName, lastName=$lastName, gender=$gender, dateOfBirth=$dateOfBirth, receiveNotifications=$receiveNotifications, emailId=$emailId, profileImage=$profileImage, referralCode=$referralCode, isDummy=$isDummy, dummyId=$dummyId, hasStores=$hasStores, points=$points)"
  }
}
