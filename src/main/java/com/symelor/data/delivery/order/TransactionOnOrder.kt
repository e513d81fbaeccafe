/*
 * Records a payment transaction on an order, with its method, transaction id and status, all
 * nullable.
 */
package com.symelor.data.delivery.order

import com.google.gson.annotations.SerializedName

data class TransactionOnOrder(
    @SerializedName("method") var method: String?        = null,
    @SerializedName("transactionId") var transactionId: String? = null,
    @SerializedName("status") var status: String?        = null
)
