/*
 * Hosts the chat support sheet. It reads the consumer id, consumer display name, group URL and
 * store display name from the launch bundle through ChatSupportBottomSheet and passes them to
 * ChatSupportFragment.newInstance.
 */
package com.symelor.homedelivery.chatSupport.view

import android.os.Bundle
import app.navigation.destinations.ChatSupportBottomSheet
import app.ui.base.BottomSheetActivity

class ChatSupportActivity : BottomSheetActivity<ChatSupportFragment>() {

    /**
     * Computed through a getter, so tag is read each time screenName is accessed.
     */
    override val screenName: String get() {
        return tag
    }

    private val tag = "ChatSupportActivity"

    override fun createSheet(bundle: Bundle?): ChatSupportFragment {
        val chatSupportArgs = ChatSupportBottomSheet(bundle)
        return ChatSupportFragment.newInstance(
            consumerId = chatSupportArgs.consumerId,
            consumerDisplayName = chatSupportArgs.consumerDisplayName,
            groupURL = chatSupportArgs.groupURL,
            storeDisplayName = chatSupportArgs.storeDisplayName
        )
    }
}
