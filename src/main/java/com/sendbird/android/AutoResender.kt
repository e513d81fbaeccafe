/*
 * Queues pending user and file messages and resends them one at a time, oldest first, on a single
 * background thread while the connection is up. register persists and enqueues a message, and
 * loadPending restores stored ones; onConnected sets the online flag and schedules a run. Each run
 * of ResendRunnable peeks the head, looks up its channel, resends it and blocks until the callback
 * fires. The result decides whether the head is dropped, every queued message of that channel is
 * dropped, or the head stays for a later run. onDisconnected and clearAll cancel scheduled runs,
 * and each result is passed to the listener.
 */
package com.sendbird.android

import com.sendbird.android.LogCategory
import com.sendbird.android.Logger
import kotlin.jvm.internal.Ref
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

internal object AutoResender {

    private val messageDataSource = MessageDataSource.getInstance()

    /**
     * The head stays in the queue while it is being resent and is removed only after a final
     * result, so a resendable failure holds back every message behind it.
     */
    private val queue: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    /**
     * Futures of submitted runs, kept so onDisconnected and clearAll can cancel them with
     * interruption; only those two methods empty the list.
     */
    private val futures: MutableList<Future<*>> = mutableListOf()
    /**
     * One thread means at most one resend at a time, and runs execute in submit order.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val online = AtomicReference(false)

    private var resendListener: ResendListener? = null
    private object ResendRunnable : Runnable {
        override fun run() {
            // The online check happens when the run executes, not when it is submitted, so a run
            // queued before a disconnect does nothing; an empty queue also does nothing.
            queue.peek()?.takeIf { online.get() }?.let { message ->
                tryResend(message).also { autoResendResult ->
                    Logger.d(LogCategory.AUTO_RESENDER, "auto resend result : $autoResendResult")
                }.apply {
                    // Branches that remove messages call resendHead again, so a queue of three
                    // messages that all succeed takes three runs, each submitted by the one
                    // before; AutoResendableFailed submits nothing, so the queue waits for
                    // onConnected or register.
                    when (this) {
                        is AutoResendResult.ChannelDeleted -> {
                            ChannelDataSource.getInstance().deleteChannel(message.channelUrl)
                            // Later messages for the same channel URL are dropped too, along with
                            // the head.
                            queue.removeAll { it.channelUrl == message.channelUrl }
                            resendHead()
                        }

                        is AutoResendResult.Succeeded, is AutoResendResult.NonAutoResendableFailed -> {
                            queue.poll()
                            resendHead()
                        }

                        is AutoResendResult.AutoResendableFailed -> {}
                    }
                }.let {
                    resendListener?.onResult(it)
                }
            }
        }
    }

    interface ResendListener {
        fun onResult(result: AutoResendResult)
    }

    fun getQueue() = queue
    fun getListener() = resendListener

    /**
     * A null channel from findChannel becomes ChannelDeleted(true).
     */
    private fun tryResend(message: BaseMessage) = findChannel(message)
        ?.let { channel ->
            sendAndAwait(channel, message).let { (sentMessage, error) ->
                Logger.d(LogCategory.AUTO_RESENDER, "resend result status:${sentMessage?.sendingStatus}, e:$error")
                // Order matters: a null message is non-resendable whatever the error; a message
                // with no error is a success; only then is its errorCode tested for
                // deleted-channel codes, giving ChannelDeleted(false), and then isAutoResendable.
                when {
                    sentMessage == null -> AutoResendResult.NonAutoResendableFailed(null, error!!)

                    error == null -> AutoResendResult.Succeeded(sentMessage)

                    ErrorCodes.channelDeletedCodes().contains(sentMessage.errorCode) -> AutoResendResult.ChannelDeleted(false)

                    sentMessage.isAutoResendable() ->
                        AutoResendResult.AutoResendableFailed(sentMessage, error)

                    else ->
                        AutoResendResult.NonAutoResendableFailed(sentMessage, error)
                }
            }
        }
        ?: AutoResendResult.ChannelDeleted(true)


    /**
     * Any exception from the blocking lookup becomes null, so tryResend treats the channel as
     * deleted.
     */
    private fun findChannel(message: BaseMessage) =
        try {
            BaseChannel.getChannelBlocking(message.channelType, message.channelUrl)
        } catch (e: Exception) {
            null
        }

    // Blocks until the channel reports the resend result.
    private fun sendAndAwait(channel: BaseChannel, message: BaseMessage): Pair<BaseMessage?, SendbirdException?> {
        // The callback writes the pair into the Ref and counts the latch down; returning from
        // await makes that write visible to this thread.
        val latch = CountDownLatch(1)
        val result = Ref.ObjectRef<Pair<BaseMessage?, SendbirdException?>>()
        // Only UserMessage and FileMessage start a resend.
        when (message) {
            is UserMessage -> {
                channel.resendUserMessage(
                    message,
                    MessageResendCallback(result, latch)
                )
            }

            is FileMessage -> {
                channel.resendFileMessage(
                    message,
                    FileResendCallback(result, latch)
                )
            }

            else -> {}
        }
        // Runs on the executor thread; cancel(true) from onDisconnected or clearAll interrupts
        // this wait, ending the run without removing the head.
        latch.await()
        return result.element!!
    }

    private class MessageResendCallback(
        private val result: Ref.ObjectRef<Pair<BaseMessage?, SendbirdException?>>,
        private val latch: CountDownLatch,
    ) : BaseChannel.ResendUserMessageHandler {
        override fun onResult(message: UserMessage?, error: SendbirdException?) {
            result.element = Pair(message, error)
            latch.countDown()
        }
    }

    private class FileResendCallback(
        private val result: Ref.ObjectRef<Pair<BaseMessage?, SendbirdException?>>,
        private val latch: CountDownLatch,
    ) : BaseChannel.ResendFileMessageHandler {
        override fun onResult(message: FileMessage?, error: SendbirdException?) {
            result.element = Pair(message, error)
            latch.countDown()
        }
    }

    /**
     * Cancels runs, deletes every queued message from storage and empties the queue.
     */
    @Synchronized
    fun clearAll() {
        Logger.d(LogCategory.AUTO_RESENDER, "clearAll")
        futures.forEach {
            it.cancel(true)
        }
        futures.clear()

        messageDataSource.deleteMessages(queue.toList())
        queue.clear()
    }

    /**
     * Schedules nothing; resending starts at the next onConnected, or the next register while
     * online.
     */
    fun loadPending() {
        queue.addAll(messageDataSource.loadAllPendingMessages())
    }

    @Synchronized
    fun onConnected() {
        Logger.d(LogCategory.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHead()
    }

    @Synchronized
    fun onDisconnected() {
        Logger.d(LogCategory.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        futures.forEach {
            it.cancel(true)
        }
        futures.clear()
    }

    /**
     * Non-pending messages return false; a message whose requestId is already queued returns true
     * without being added again. Otherwise it is marked registered, stored, enqueued, and a run is
     * scheduled if online.
     */
    fun register(message: BaseMessage): Boolean {
        if (message.sendingStatus != BaseMessage.SendStatus.PENDING) return false
        if (queue.any { it.requestId == message.requestId }) return true

        message.setAutoResendRegistered(true)
        message.sendingStatus = BaseMessage.SendStatus.PENDING
        messageDataSource.upsert(message)

        Logger.d(LogCategory.AUTO_RESENDER, "register new message")

        queue.add(message)
        if (online.get()) resendHead()

        return true
    }

    @Synchronized
    fun resendHead() {
        Logger.d(
            LogCategory.AUTO_RESENDER,
            "resendHeadAndRepeat called [queue : ${queue.size}]"
        )

        // Each call adds one future, which stays in the list until a disconnect or clearAll.
        executor.submit(ResendRunnable).also { future ->
            futures.add(future)
        }
    }

    sealed class AutoResendResult {
        class Succeeded(private val message: BaseMessage) : AutoResendResult() {
            override fun toString(): String {
                return "Succeeded(message=${message.toSummaryString()})"
            }
        }

        class AutoResendableFailed(private val message: BaseMessage, private val e: SendbirdException) :
            AutoResendResult() {
            override fun toString(): String {
                return "AutoResendableFailed(message=${message.toSummaryString()}, e=$e)"
            }
        }

        class NonAutoResendableFailed(private val message: BaseMessage?, private val e: SendbirdException) :
            AutoResendResult() {
            override fun toString(): String {
                return "NonAutoResendableFailed(message=${message?.toSummaryString()}, e=$e)"
            }
        }

        /**
         * Equality uses only the flag, which is true when the channel lookup failed and false when
         * the server reported a deleted-channel code.
         */
        class ChannelDeleted(private val failOnGetChannel: Boolean) : AutoResendResult() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is ChannelDeleted && failOnGetChannel == other.failOnGetChannel
            }

            override fun hashCode(): Int {
                return if (failOnGetChannel) 1 else 0
            }

            override fun toString(): String {
                return "ChannelDeleted(failOnGetChannel=$failOnGetChannel)"
            }
        }
    }
}
