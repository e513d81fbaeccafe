/*
 * Callback that receives a list of string ids, or an error.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.SendbirdException

internal interface IdListCallback {
    fun onIdsResult(ids: List<String?>?, e: SendbirdException?)
}
