/*
 * Serializable Gson model of a review author; missing names default to empty strings.
 */
package com.symelor.data.store.model4

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReviewMember(

    @SerializedName("uid")
    var uid: String = "",

    @SerializedName("first_name")
    var firstName: String = "",

    @SerializedName("last_name")
    var lastName: String = "",

    @SerializedName("phone_number")
    var phoneNumber: String = ""
) : Serializable {

    /**
     * Recomputed on each read; "Sam" with an empty last name gives "Sam", while an empty first
     * name with "Lee" gives " Lee".
     */
    val displayName: String
        get() = when {
            firstName.isEmpty() && lastName.isEmpty() -> "Acme User"
            lastName.isEmpty() -> firstName
            else -> "$firstName $lastName"
        }
}
