/*
 * Gson pair relating an amount to a number of points.
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class EarnRatio(
	@SerializedName("amount") var amount: Long,
	@SerializedName("point") var points: Long
)
