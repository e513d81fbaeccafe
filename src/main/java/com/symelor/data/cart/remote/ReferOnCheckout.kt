/*
 * Gson model holding a single flag read from "checkIsCustomerRegistered".
 */
package com.symelor.data.cart.remote

import com.google.gson.annotations.SerializedName

data class ReferOnCheckout(
	@SerializedName("checkIsCustomerRegistered") var checkIsCustomerRegistered: Boolean
)
