package com.sendbird.android.callbacks

import com.sendbird.android.SendbirdException

/**
 * The ConnectionCallback interface is used to handle connection events.
 */
interface ConnectionCallback {
    fun onDisconnected()
    fun onConnected()
    /**
     * Receives a non-null exception, unlike the nullable errors in the internal callbacks.
     */
    fun onError(error: SendbirdException)
}
