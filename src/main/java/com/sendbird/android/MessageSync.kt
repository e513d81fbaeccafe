/*
 * Keeps a group channel's cached message chunk in step with the server by paging older and newer
 * messages on two single-thread executors. runSync loads the stored chunks first, then runs the
 * prev loop, the next loop or both, one after the other or concurrently, and blocks until they
 * finish. Each loop fetches a page through fetchChunk, merges it into the channel's chunk, saves
 * the channel and moves its start timestamp to the chunk's edge. A loop stops on a loop cap, a
 * failed fetch or merge, a short page or a worker that may no longer run. Instances are equal by
 * channel url and ordered by priority, then creation time.
 */
package com.sendbird.android

import com.sendbird.android.LogCategory
import com.sendbird.android.Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * maxLoopCount.first caps the prev loop and second caps the next loop, with -1 meaning no cap;
 * fetchCount is the page size of each request.
 */
internal class MessageSync constructor(
    val channel: GroupChannel,
    private val maxLoopCount: Pair<Int, Int> = Pair(-1, -1),
    private val fetchCount: Int = 100
) : Comparable<MessageSync> {
    /**
     * Separate executors keep each direction serial while letting runSync overlap the two
     * directions.
     */
    private val prevWorker = Executors.newSingleThreadExecutor()
    private val nextWorker = Executors.newSingleThreadExecutor()
    /**
     * Starts at 0 and resetPriority sets it to 1; compareTo sorts ascending, so a sync still at 0
     * comes before one that has been reset.
     */
    private val priority = AtomicInteger(0)
    private val createdAt = AtomicLong(System.currentTimeMillis())
    /**
     * Becomes false only in dispose; after that, both load methods throw code 800100 instead of
     * submitting work.
     */
    var isLive = true
        private set

    /**
     * True when the channel has no last message or no chunk; otherwise true only if the chunk end
     * differs from the last message's time, e.g. last message 500 and rangeEnd 500 gives false.
     */
    private val shouldLoadNext: Boolean
        get() {
            val lastMessagesTs: Long = channel.lastMessage?.createdAt ?: return true
            val messageChunk = channel.messageChunk
            val cacheTs: Long = messageChunk?.rangeEnd ?: return true
            return lastMessagesTs != cacheTs
        }

    @Throws(SendbirdException::class)
    private fun loadNextAsync(timestamp: Long): Future<*> {
        if (!isLive) {
            throw SendbirdException("MessageSync is already disposed: " + channel.url, 800100)
        }
        return nextWorker.submit {
            // Read again on the worker because the chunk can change between runSync's check and
            // this task starting.
            val needNextSync = shouldLoadNext
            Logger.d(
                LogCategory.MESSAGE_SYNC,
                "loading next with ${channel.messageChunk?.describeRange()}, from: $timestamp, shouldLoadNext: $needNextSync"
            )
            if (!needNextSync) return@submit

            var nextStartTs = timestamp
            val limit = maxLoopCount.second
            var loopCount = 0
            // A prev limit of 0 and a next limit of fetchCount make each request page forward from
            // nextStartTs only.
            val params = MessageListParams.create(0, fetchCount)
            do {
                Logger.d(LogCategory.MESSAGE_SYNC, "loading from: $nextStartTs")
                val messages = fetchChunk(channel, nextStartTs, params)
                // A null page ends the loop quietly; an exception thrown by fetchChunk escapes the
                // task and surfaces from Future.get in runSync.
                if (messages == null) {
                    break
                }
                Logger.d(LogCategory.MESSAGE_SYNC, "messages : ${messages.size}")
                // A page that fills nextLimit means more may follow; a short page lets this
                // iteration finish and then ends the loop.
                val hasMore = params.countMessages(messages, nextStartTs) >= params.nextLimit
                if (!channel.updateMessageChunk(MessageChunk.factory.fromMessages(messages))) {
                    Logger.d(LogCategory.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }
                val hasNext = hasMore && channel.messageChunk != null
                ChannelCacheManager.getInstance().saveChannel(channel)
                // The next request starts from the merged chunk's end; if the channel has no chunk
                // left, the loop stops here.
                nextStartTs = (channel.messageChunk ?: break).rangeEnd
                Logger.d(
                    LogCategory.MESSAGE_SYNC,
                    "hasNext: $hasNext, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs"
                )
                // With limit 2 this allows exactly two fetches.
                if (limit != -1 && ++loopCount >= limit) {
                    break
                }
                // The sleep is interrupted by shutdownNow in dispose, which ends the task.
                sleepForDelay()
            } while (hasNext && canRunWorker(nextWorker))
            Logger.d(LogCategory.MESSAGE_SYNC, "loopCount: $loopCount, isEnabled: ${isEnabled(nextWorker)}")
        }
    }

    @Throws(SendbirdException::class)
    private fun loadPrevAsync(timestamp: Long): Future<*> {
        if (!isLive) {
            throw SendbirdException("MessageSync is already disposed: " + channel.url, 800100)
        }
        return prevWorker.submit {
            val chunk = channel.messageChunk
            Logger.d(
                LogCategory.MESSAGE_SYNC,
                "loading prev with chunk: ${chunk?.describeRange()}, from: $timestamp, prevSyncDone: ${chunk?.prevSyncDone}"
            )
            // Nothing to page backward once the chunk records that prev sync is done.
            if (chunk != null && chunk.prevSyncDone) {
                return@submit
            }

            // Without a chunk, runSync runs only this loop, so two finite caps are added, e.g. (3,
            // 2) gives 5 pages; if either cap is -1, only first applies.
            val maxPrevLoopCount: Int = if (chunk != null) {
                maxLoopCount.first
            } else if (maxLoopCount.first != UNLIMITED && maxLoopCount.second != UNLIMITED) {
                maxLoopCount.first + maxLoopCount.second
            } else {
                maxLoopCount.first
            }
            Logger.d(LogCategory.MESSAGE_SYNC, "prevLoopCount: $maxPrevLoopCount")

            if (chunk != null) {
                val cachedCount = MessageDataSource.getInstance().countMessages(channel)
                // Skips paging when the cache already holds a full capped run, e.g. a cap of 3
                // with fetchCount 100 and 300 cached messages.
                if (maxPrevLoopCount != UNLIMITED && cachedCount >= maxPrevLoopCount * fetchCount) {
                    Logger.d(
                        LogCategory.MESSAGE_SYNC,
                        "prev already loaded. maxPrevLoopCount: $maxPrevLoopCount, fetchCount: $fetchCount, cachedCount: $cachedCount"
                    )
                    return@submit
                }
            }

            var nextStartTs = timestamp
            var loopCount = 0
            // A prev limit of fetchCount and a next limit of 0 page backward only.
            val params = MessageListParams.create(fetchCount, 0)
            do {
                Logger.d(LogCategory.MESSAGE_SYNC, "loading from: $nextStartTs")
                val messages = fetchChunk(channel, nextStartTs, params)
                if (messages == null) {
                    break
                }
                Logger.d(LogCategory.MESSAGE_SYNC, "messages : ${messages.size}")
                // A full page is passed to the chunk factory with the messages; the loop continues
                // by the merged chunk's prevSyncDone, not by this flag.
                val hasNext = params.countMessages(messages, nextStartTs) >= params.prevLimit
                if (!channel.updateMessageChunk(MessageChunk.factory.fromMessages(messages, hasNext))) {
                    Logger.d(LogCategory.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }
                val hasPrev = channel.messageChunk?.prevSyncDone != true
                ChannelCacheManager.getInstance().saveChannel(channel)
                // Pages continue from the chunk's start; with no chunk the next request starts
                // again from Long.MAX_VALUE.
                nextStartTs = channel.messageChunk?.rangeStart ?: Long.MAX_VALUE
                Logger.d(
                    LogCategory.MESSAGE_SYNC,
                    "hasPrev: $hasPrev, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs"
                )
                if (maxPrevLoopCount != UNLIMITED && ++loopCount >= maxPrevLoopCount) {
                    break
                }
                sleepForDelay()
            } while (hasPrev && canRunWorker(prevWorker))
            Logger.d(LogCategory.MESSAGE_SYNC, "loopCount: $loopCount, enabled: ${isEnabled(prevWorker)}")
        }
    }

    /**
     * Another page is fetched only while isEnabled accepts the worker and caching is on both
     * globally and for this channel.
     */
    private fun canRunWorker(worker: ExecutorService): Boolean {
        return isEnabled(worker) && SendbirdUtils.isUseCaching() && channel.isCacheEnabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode use only the channel url, so two syncs for one channel are equal
        // whatever their priority or age.
        if (javaClass != other?.javaClass) return false
        other as MessageSync
        return channel.url == other.channel.url
    }

    override fun hashCode(): Int {
        return HashUtils.hashAll(channel.url)
    }

    /**
     * Priority decides first; on a tie the older createdAt sorts first, e.g. 1000 before 2000.
     */
    override operator fun compareTo(other: MessageSync): Int {
        var order =
            Integer.compare(priority.get(), other.priority.get())
        if (order == 0) {
            order = createdAt.get().compareTo(other.createdAt.get())
        }
        return order
    }

    /**
     * Repeat calls do nothing; isLive is cleared before shutdownNow so later loads throw rather
     * than reach a stopped executor, and running loops are interrupted.
     */
    fun dispose() {
        Logger.d(LogCategory.MESSAGE_SYNC, "dispose : $this")
        if (!isLive) {
            return
        }
        isLive = false
        if (isEnabled(prevWorker)) {
            prevWorker.shutdownNow()
        }
        if (isEnabled(nextWorker)) {
            nextWorker.shutdownNow()
        }
    }

    override fun toString(): String {
        return "MessageSync(channel=" + channel.url + ", isLive=" + isLive + ", priority=" + priority + ", createdAt=" + createdAt + ")"
    }

    /**
     * createdAt never moves backward: it becomes the current time only if that is later than the
     * stored value.
     */
    fun resetPriority() {
        priority.set(1)
        createdAt.set(createdAt.get().coerceAtLeast(System.currentTimeMillis()))
    }

    /**
     * Synchronized so one instance runs one sync at a time; exceptions from the workers come out
     * of the get calls.
     */
    @Synchronized
    @Throws(Exception::class)
    fun runSync(apiCallCount: Int) {
        Logger.d(LogCategory.MESSAGE_SYNC, "run : ${channel.url}. apiCallCount: $apiCallCount")
        channel.loadChunks()
        val chunk: MessageChunk = channel.messageChunk ?: run {
            Logger.d(LogCategory.MESSAGE_SYNC, "no chunk. loading only prev from ${Long.MAX_VALUE}")
            // With no chunk, only the prev loop runs, starting from the newest possible timestamp.
            loadPrevAsync(Long.MAX_VALUE).get()
            return
        }
        Logger.d(LogCategory.MESSAGE_SYNC, "starting chunk : ${chunk.describeRange()}")

        // With a budget of one API call, requests run strictly one after the other; if the next
        // load throws, the prev load never starts.
        if (apiCallCount == 1) {
            val needNextSync = shouldLoadNext
            Logger.d(
                LogCategory.MESSAGE_SYNC,
                "loading both one by one. shouldLoadNext: $needNextSync, prevSyncDone: ${chunk.prevSyncDone}"
            )
            if (needNextSync) {
                loadNextAsync(chunk.rangeEnd).get()
            }
            if (!chunk.prevSyncDone) {
                loadPrevAsync(chunk.rangeStart).get()
            }
        } else {
            val needNextSync = shouldLoadNext
            Logger.d(LogCategory.MESSAGE_SYNC, "loading both simultaneously. shouldLoadNext: $needNextSync")
            val nextFuture: Future<*>? = if (needNextSync) {
                loadNextAsync(chunk.rangeEnd)
            } else null

            Logger.d(LogCategory.MESSAGE_SYNC, "prevSyncDone : ${chunk.prevSyncDone}")
            val prevFuture: Future<*>? = if (!chunk.prevSyncDone) {
                loadPrevAsync(chunk.rangeStart)
            } else null

            // Both loads are already running; waiting on next first does not delay prev.
            nextFuture?.get()
            prevFuture?.get()
        }
    }

    companion object {
        private const val UNLIMITED = -1

        @Throws(InterruptedException::class)
        private fun sleepForDelay() {
            Thread.sleep(SendbirdContext.getSyncConfig().sleepInterval)
        }

        @Throws(SendbirdException::class)
        private fun fetchChunk(channel: GroupChannel, nextStartTs: Long, params: MessageListParams): List<BaseMessage>? {
            val messages: MutableList<BaseMessage> = ArrayList()
            Logger.d(
                LogCategory.MESSAGE_SYNC,
                "loadFrom $nextStartTs, limit=(${params.prevLimit},${params.nextLimit})"
            )
            try {
                val result =
                    APIClient.getInstance().requestMessages(
                        false,
                        channel.url,
                        0,
                        null,
                        nextStartTs,
                        params.prevLimit,
                        params.nextLimit,
                        params.includeMetaArray,
                        params.includeReactions,
                        if (params.senderType !== BaseChannel.SenderType.ALL) params.senderType?.value() else null,
                        params.messageType,
                        params.customTypes?.let { LinkedHashSet(it) },
                        params.includeParentMessage,
                        params.replyType,
                        params.includeThreadInfo,
                        false
                    )
                // Returns null, which stops the calling loop, when the response yields no JSON
                // object.
                val rootObj = result.asJsonObject ?: return null
                val messagesArray = rootObj["messages"].asJsonArray
                for (e in messagesArray) {
                    val message: BaseMessage? =
                        BaseMessage.fromJson(e, channel.url, BaseChannel.ChannelType.GROUP)
                    if (message != null) {
                        messages.add(message)
                    }
                }
            } catch (e: Exception) {
                throw SendbirdException(e)
            }
            if (channel.isCacheEnabled && messages.isNotEmpty()) {
                MessageDataSource.getInstance().saveAll(messages)
            }
            return messages
        }

        /**
         * Builds a fresh instance with new executors and isLive true, carrying over priority and
         * createdAt so its order matches the source.
         */
        fun copy(messageSync: MessageSync): MessageSync {
            val other = MessageSync(messageSync.channel, messageSync.maxLoopCount, messageSync.fetchCount)
            other.priority.set(messageSync.priority.get())
            other.createdAt.set(messageSync.createdAt.get())
            return other
        }
    }
}
