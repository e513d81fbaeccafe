/*
 * Pairs a ChatGroup with an identifier string; only the group can be read, through
 * getChatGroupRes.
 */
package app.order.ui

import com.symelor.data.chat.ChatGroup

data class ChatGroupWithOrderModel(private val storeId: String,private val chatGroupRes : ChatGroup){

    /**
     * Takes its arguments in reverse order, so the orderId argument ends up stored as storeId.
     */
    constructor(chatGroupResponse: ChatGroup,orderId:String):this(orderId,chatGroupResponse)

    fun getChatGroupRes() = this.chatGroupRes
}
