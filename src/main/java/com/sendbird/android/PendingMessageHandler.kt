/*
 * Reports the result of a message send to onResult on the main thread, doing any cache work first
 * on one executor shared by every handler. A failed send in a caching group channel is left for
 * auto-resend, registering the pending message once; any other failed send is marked not
 * resendable, stored for group channels and reported. A canceled message is deleted from the cache
 * before reporting, and pending messages can be saved through the same executor.
 */
package com.sendbird.android

import com.sendbird.android.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal abstract class PendingMessageHandler<T : BaseMessage> constructor(private val channelType: BaseChannel.ChannelType) {
    private class PendingMessageTask constructor(private val message: BaseMessage) : Runnable {
        override fun run() {
            MessageDataSource.getInstance().save(message)
        }
    }

    fun resendFailedMessage(pendingMessage: T?, failedMessage: T?, e: SendbirdException) {
        Logger.d("pendingMessage: ${pendingMessage?.describe()}, failedMessage: ${failedMessage?.describe()}")
        // A null failed message is reported at once, without going through the executor.
        if (failedMessage == null) {
            postOnMainThread(failedMessage, e)
            return
        }
        Logger.d("failedMessage status: ${failedMessage.sendStatus}")
        executor.submit {
            when (failedMessage.sendStatus) {
                BaseMessage.SendStatus.FAILED -> {
                    Logger.d(
                        "useCaching: ${SendbirdUtils.isUseCaching()}, channelType: $channelType, " +
                            "isAutoResendable: ${failedMessage.isAutoResendable}"
                    )
                    // Only with caching on, a group channel and an auto-resendable message does
                    // the message stay resendable; it is not saved again on this path.
                    if (SendbirdUtils.isUseCaching() && channelType == BaseChannel.ChannelType.GROUP && failedMessage.isAutoResendable) {
                        if (!failedMessage.isAutoResendRegistered) {
                            pendingMessage?.let { pendingMessage ->
                                Logger.d("autoResendRegistered: ${AutoResender.register(pendingMessage)}")
                            }
                        }
                        postOnMainThread(failedMessage, e)
                        return@submit
                    }
                    // The flag is cleared before the save, so the stored copy and the reported
                    // message both carry false.
                    failedMessage.isAutoResendable = false
                    if (channelType == BaseChannel.ChannelType.GROUP) {
                        MessageDataSource.getInstance().save(failedMessage)
                    }
                    postOnMainThread(failedMessage, e)
                }
                BaseMessage.SendStatus.CANCELED -> {
                    MessageDataSource.getInstance().delete(failedMessage, true)
                    postOnMainThread(failedMessage, e)
                }
                else -> postOnMainThread(failedMessage, e)
            }
        }
    }

    fun resendPending(pendingMessage: BaseMessage) {
        // Only pending messages not yet registered for auto-resend are saved.
        if (pendingMessage.sendStatus == BaseMessage.SendStatus.PENDING && !pendingMessage.isAutoResendRegistered) {
            executor.submit(PendingMessageTask(pendingMessage))
        }
    }

    fun notifyCompletion(message: T?) {
        postOnMainThread(message, null)
    }

    fun deleteMessage(message: T?) {
        executor.submit {
            message?.let { failedMessage ->
                MessageDataSource.getInstance().delete(failedMessage, true)
            }
            postOnMainThread(message, null)
        }
    }

    private fun postOnMainThread(message: T?, e: SendbirdException?) {
        SendbirdUtils.runOnMainThread {
            onResult(message, e)
        }
    }

    abstract fun onResult(message: T?, e: SendbirdException?)

    companion object {
        // Shared by every handler instance, so saves and deletes from all of them run one at a
        // time in submission order.
        private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
