/*
 * Forwards a file message send result and its error to the caller's handler, after logging the
 * error, request id and message id.
 */
package com.sendbird.android

import android.util.Log
import com.sendbird.android.BaseChannel.ChannelType
import com.sendbird.android.BaseChannel.FileMessageResultHandler
import com.sendbird.android.BaseChannel.FileMessageResultListener
import com.sendbird.android.log.log

internal class FileMessageHandler(channelType: ChannelType, private val externalHandler: Any?) : PendingMessageHandler<FileMessage>(channelType) {
    override fun onResult(message: FileMessage?, e: SdkException?) {
        log("e: ${Log.getStackTraceString(e)}, message requestId: ${message?.requestId}, messageId: ${message?.messageId}, externalHandler: $externalHandler")
        // Dispatch is by runtime type: only the two result callback types are called, and any
        // other handler, including null, gets nothing.
        when (externalHandler) {
            is FileMessageResultHandler -> externalHandler.onResult(message, e)
            is FileMessageResultListener -> externalHandler.onResult(message, e)
        }
    }
}
