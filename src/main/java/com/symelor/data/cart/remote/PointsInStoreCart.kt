/*
 * Points redeemed in a store cart together with their amount, read from the "pointRedeemed" key.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class PointsInStoreCart(
	@SerializedName("amount") var amount: Double,
	@SerializedName("point") var point: Long
)
