/*
 * Room entity for the bonus table, keyed by fieldName, with Gson names for parsing; equality
 * covers all three fields, and requiredFields is the fixed list that the member DAO counts entered
 * bonuses against to set completionPercent.
 */
package com.symelor.data.repository.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "bonus")
class DataBonus(
  @PrimaryKey
  @field:SerializedName("field_name") val fieldName: String,
  @field:SerializedName("points") val points: String,
  @field:SerializedName("status") val status: String
) {
  /**
   * Two bonuses with the same fieldName but a different status or points are unequal, even though
   * fieldName alone is the row key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DataBonus) return false

    if (fieldName != other.fieldName) return false
    if (points != other.points) return false
    if (status != other.status) return false

    return true
  }

  override fun hashCode(): Int {
    var result = fieldName.hashCode()
    result = 31 * result + points.hashCode()
    result = 31 * result + status.hashCode()
    return result
  }

  override fun toString(): String {
    return "DataBonus(fieldName=$fieldName, points=$points, status=$status)"
  }

  companion object {
    /**
     * This list is the denominator of completionPercent. With its three names and 2 entered, the
     * result is 67.
     */
    val requiredFields: List<String> = listOf("email", "dob", "address")
  }
}
