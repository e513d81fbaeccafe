/*
 * Callback for sync results: either an error, or messages together with a list of Long values and
 * a string token.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.BaseMessage
import com.sendbird.android.SendbirdException

internal interface SyncCallback {
    fun onError(exception: SendbirdException?)
    fun onEventsReceived(messageRes: List<BaseMessage?>?, updatedChangeLogsResult: List<Long>, token: String)
}
