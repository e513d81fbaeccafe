/*
 * Tells whether an order's chat is active, with optional group metadata.
 */
package com.symelor.data.order.remote

import com.google.gson.annotations.SerializedName

data class ChatDetailsRemote(
    @SerializedName("active") val active:Boolean,
    @SerializedName("meta") val meta:OrderChatGroupRemote?,
)
