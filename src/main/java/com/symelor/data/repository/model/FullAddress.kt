/*
 * Room entity for the address table, keyed by uid, whose location columns are flattened in through
 * @Embedded, with Gson names that mirror the property names. getFormattedAddress joins the address
 * parts into one display line. equals, hashCode and toString all cover the same eleven constructor
 * properties.
 */
package com.symelor.data.repository.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.symelor.core.utils.LatLng

@Entity(tableName = "address")
class FullAddress(
  @PrimaryKey
  @field:SerializedName("uid") val uid: String,
  @field:SerializedName("flatNumber") val flatNumber: String,
  @field:SerializedName("buildingName") val buildingName: String,
  @field:SerializedName("streetName") val streetName: String,
  @field:SerializedName("localityName") val localityName: String,
  @field:SerializedName("landmark") val landmark: String,
  @field:SerializedName("status") val status: String,
  @field:SerializedName("googleAddress") val googleAddress: String,
  @field:SerializedName("label") val label: String,
  @Embedded @field:SerializedName("location") val location: LatLng,
  @field:SerializedName("pinCode") val pinCode: String
) {

  /**
   * Each of flatNumber, buildingName, streetName and localityName gets a trailing comma only when
   * it is present. landmark is appended last with no separator of its own, so pinCode brings its
   * own leading comma. Example: 12, empty building, Main St, Kora, Near Park and 5600 give "12,
   * Main St, Kora, Near Park, 5600".
   */
  fun getFormattedAddress(): String {
    val strBuilder = StringBuilder(flatNumber)
    // This check uses isNotEmpty, unlike the isNotBlank checks for the later parts, so a
    // whitespace-only flatNumber still gets a separator.
    if (flatNumber.isNotEmpty()) strBuilder.append(", ")
    strBuilder.append(buildingName)
    if (buildingName.isNotBlank()) strBuilder.append(", ")
    strBuilder.append(streetName)
    if (streetName.isNotBlank()) strBuilder.append(", ")
    strBuilder.append(localityName)
    if (localityName.isNotBlank()) strBuilder.append(", ")
    strBuilder.append(landmark)
    if (pinCode.isNotBlank()) strBuilder.append(", $pinCode")
    return strBuilder.toString()
  }

  /**
   * Compares every constructor property, including the embedded location, so it relies on that
   * type's own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullAddress) return false

    if (uid != other.uid) return false
    if (flatNumber != other.flatNumber) return false
    if (buildingName != other.buildingName) return false
    if (streetName != other.streetName) return false
    if (localityName != other.localityName) return false
    if (landmark != other.landmark) return false
    if (status != other.status) return false
    if (googleAddress != other.googleAddress) return false
    if (label != other.label) return false
    if (location != other.location) return false
    if (pinCode != other.pinCode) return false

    return true
  }

  /**
   * Folds in the same eleven properties that equals compares, using the 31 multiplier, so equal
   * addresses hash equally; location contributes through its own hashCode.
   */
  override fun hashCode(): Int {
    var result = uid.hashCode()
    result = 31 * result + flatNumber.hashCode()
    result = 31 * result + buildingName.hashCode()
    result = 31 * result + streetName.hashCode()
    result = 31 * result + localityName.hashCode()
    result = 31 * result + landmark.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + googleAddress.hashCode()
    result = 31 * result + label.hashCode()
    result = 31 * result + location.hashCode()
    result = 31 * result + pinCode.hashCode()
    return result
  }

  /**
   * Lists every constructor property, including googleAddress and label, with location rendered by
   * its own toString.
   */
  override fun toString(): String {
    return "FullAddress(uid=$uid, flatNumber=$flatNumber, buildingName=$buildingName, streetName=$streetName, localityName=$localityName, landmark=$landmark, status=$status, googleAddress=$googleAddress, label=$label, location=$location, pinCode=$pinCode)"
  }
}
