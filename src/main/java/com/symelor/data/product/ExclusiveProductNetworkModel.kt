/*
 * Gson-mapped network model for an exclusive-offer product, whose getOfferSavings compares the
 * selling price with the app offer amount and returns -1.0 as a no-savings marker.
 */
package com.symelor.data.product

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ExclusiveProductNetworkModel(
    @SerializedName("appExOfferAmount")
    val appExOfferAmount: Double,
    @SerializedName("cartQuantity")
    val cartQuantity: Int,
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("displayTag")
    val displayTag: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("expiryDate")
    val expiryDate: Date?,
    @SerializedName("sellingPrice")
    val sellingPrice: Double,
    @SerializedName("unitString")
    val unitString: String?
) {
    fun getOfferSavings(): Double {
        val amountSaved = if (sellingPrice <= appExOfferAmount) -1.0 else (sellingPrice - appExOfferAmount)
        // Savings under 9.0, including the -1.0 from the line above, become -1.0; e.g. selling 50
        // with offer 45 gives 5.0, so -1.0, while offer 30 gives 20.0.
        return if (amountSaved < 9.0) -1.0 else amountSaved
    }
}
