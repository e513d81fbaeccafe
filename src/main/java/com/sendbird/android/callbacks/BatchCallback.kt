/*
 * Callback that receives a list of group channels, or an error.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.GroupChannel
import com.sendbird.android.SendbirdException

internal interface BatchCallback {
    fun onResult(channels: List<GroupChannel?>?, e: SendbirdException?)
}
