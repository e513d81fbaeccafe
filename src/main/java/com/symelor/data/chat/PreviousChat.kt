/*
 * Describes one earlier chat as Gson maps it: the same party names, ids and group URL as a chat
 * group but all nullable, an unread count and the latest message with its sender.
 */
package com.symelor.data.chat

import com.google.gson.annotations.SerializedName

data class PreviousChat(
    @SerializedName("consumerDisplayName") val consumerDisplayName: String?,
    @SerializedName("consumerId") val consumerId: String?,
    @SerializedName("groupURL") val groupUrl: String?,
    @SerializedName("retailerId") val retailerId: String?,
    @SerializedName("storeDisplayName") val storeDisplayName: String?,
    @SerializedName("unreadMessageCount") val unreadMessageCount: Int,
    @SerializedName("lastMessage") val lastMessage: MessageData?
) {
    /**
     * The nested lastMessage prints through its own toString, so the output includes the message
     * text and sender nickname.
     */
    override fun toString(): String {
        return "PreviousChatData(" +
                "consumerDisplayName=$consumerDisplayName, " +
                "consumerId=$consumerId, " +
                "groupURL=$groupUrl, " +
                "retailerId=$retailerId, " +
                "storeDisplayName=$storeDisplayName, " +
                "unreadMessageCount=$unreadMessageCount, " +
                "lastMessage=$lastMessage" +
                ")"
    }
}
