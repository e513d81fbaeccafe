/*
 * Listener for channel change events; each method pairs a ChangeEventSource with the affected
 * group channels, or with channel URL strings when messages are updated.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.GroupChannel

interface ChannelEventCallback {
    fun onMessagesUpdated(
        deleteMessageTs: ChangeEventSource?,
        channelUrl: MutableList<String>?
    )

    fun onUserIdsChanged(source: ChangeEventSource, channels: MutableList<GroupChannel>)

    fun onChannelsUpdated(source: ChangeEventSource, type: MutableList<GroupChannel>)
}
