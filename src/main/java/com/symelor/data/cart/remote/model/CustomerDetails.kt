/*
 * Holds nullable customer contact fields; it is Serializable so PaymentDetails, which nests it,
 * can itself be Java-serialized.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerDetails(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?
) : Serializable
