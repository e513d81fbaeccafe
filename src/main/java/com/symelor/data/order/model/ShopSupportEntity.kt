/*
 * Holds a store's chat group together with an unread count, a sender name and the last unread
 * message, which default to zero and empty strings. Every field except storeId is mutable, and all
 * of them take part in equals and hashCode.
 */
package com.symelor.data.order.model

import app.extensions.getEmptyString
import com.symelor.data.chat.ChatGroup

data class ShopSupportEntity(var chatData: ChatGroup,
                             val storeId: String,
                             var chatCount: Int = 0,
                             var senderName: String = getEmptyString(),
                             var lastUnreadMessage: String = getEmptyString()
) {
    override fun toString(): String {
        return "OrderCompleteDetailShopSupportEntity(chatData=$chatData, storeId=$storeId, chatCount=$chatCount, senderName=$senderName, lastUnreadMessage=$lastUnreadMessage)"
    }


}
