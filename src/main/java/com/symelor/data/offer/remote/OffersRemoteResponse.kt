/*
 * Holds one offer as Gson reads it from JSON, with its image URLs as a nullable list, spend and
 * discount amounts as Ints, and the offer's store as a nested StoreData object.
 */
package com.symelor.data.offer.remote

import com.google.gson.annotations.SerializedName
import com.symelor.data.cart.remote.model.StoreData

data class OffersRemoteResponse(
	@SerializedName("offerType") val offerType: String?,
	@SerializedName("images") val images: ArrayList<String>?,
	@SerializedName("name") val name: String?,
	@SerializedName("offerId") val offerId: Int,
	@SerializedName("spendAmount") val spendAmount: Int,
	@SerializedName("discountAmount") val discountAmount: Int,
	@SerializedName("description") val description: String?,
    @SerializedName("store") val store: StoreData?
	)
