/*
 * Callback that receives a failure exception, which may be null.
 */
package com.sendbird.android.callbacks

import com.sendbird.android.SendbirdException

internal interface ErrorCallback {
    fun onFailure(exception: SendbirdException?)
}
