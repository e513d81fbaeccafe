/*
 * Routes a user message's send result and upload progress to the caller's handler by checking its
 * runtime type. Results go to either of two result callback types, progress goes to either a user
 * or a file progress handler, and any other type, or null, gets nothing.
 */
package com.sendbird.android

import android.util.Log
import com.sendbird.android.BaseChannel.ChannelType
import com.sendbird.android.BaseChannel.FileMessageProgressHandler
import com.sendbird.android.BaseChannel.UserMessageProgressHandler
import com.sendbird.android.BaseChannel.UserMessageResultHandler
import com.sendbird.android.BaseChannel.UserMessageResultListener
import com.sendbird.android.log.log

internal class UserMessageHandler(
    channelType: ChannelType,
    private val externalHandler: Any?
) : PendingMessageHandler<UserMessage>(channelType) {
    /**
     * True only when the handler is one of the two progress types, so that onProgress has a
     * handler to reach.
     */
    val isExternalHandlerSet: Boolean
        get() = externalHandler is UserMessageProgressHandler || externalHandler is FileMessageProgressHandler

    override fun onResult(message: UserMessage?, e: SdkException?) {
        log("e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        when (externalHandler) {
            is UserMessageResultHandler -> externalHandler.onResult(message, e)
            is UserMessageResultListener -> externalHandler.onResult(message, e)
        }
    }

    fun onProgress(requestId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
        log("reqId: $requestId, bytesSent: $bytesSent, totalBytesSent: $totalBytesSent, totalBytesToSend: $totalBytesToSend")
        when (externalHandler) {
            is UserMessageProgressHandler -> externalHandler.onProgress(bytesSent, totalBytesSent, totalBytesToSend)
            is FileMessageProgressHandler -> externalHandler.onProgress(requestId, bytesSent, totalBytesSent, totalBytesToSend)
        }
    }
}
