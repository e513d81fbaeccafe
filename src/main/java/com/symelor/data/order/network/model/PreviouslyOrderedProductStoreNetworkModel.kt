/*
 * Gson model of a store; its id is read from the JSON key "code".
 */
package com.symelor.data.order.network.model

import com.google.gson.annotations.SerializedName

data class PreviouslyOrderedProductStoreNetworkModel(

    @SerializedName("code")
    val id: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null
)
