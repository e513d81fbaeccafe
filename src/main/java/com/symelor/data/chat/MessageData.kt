/*
 * Carries a message's text, read from the JSON key message, and its sender; either may be null
 * when the key is absent.
 */
package com.symelor.data.chat

import com.google.gson.annotations.SerializedName

data class MessageData(
    @SerializedName("message") val lastMessage: String?,
    @SerializedName("user") val user: SenderData?
) {
    override fun toString(): String {
        return "MessageDataModel(" +
                "lastMessage=$lastMessage, " +
                "user=$user" +
                ")"
    }
}
