/*
 * Holds one cart offer as Gson reads it, each property bound to its SerializedName key; the text
 * fields may be null, while id, minimumSpendAmount and discountValue are Ints.
 */
package com.symelor.data.cart.remote.model

import com.google.gson.annotations.SerializedName

data class CartOffers(
    @SerializedName("description")
    val description: String?,
    @SerializedName("offerType")
    val offerType: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("minimumSpendAmount")
    val minimumSpendAmount: Int,
    @SerializedName("discountValue")
    val discountValue: Int,
    @SerializedName("name")
    val name: String?
)
