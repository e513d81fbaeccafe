/*
 * Gson-mapped customer contact fields. The JSON keys come from the annotations, so name and email
 * differ from the property names.
 */
package com.symelor.data.payment.model

import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("name")
    var customerName: String?,

    @SerializedName("email")
    var emailId: String?,

    @SerializedName("phoneNumber")
    var phoneNumber: String?
)
