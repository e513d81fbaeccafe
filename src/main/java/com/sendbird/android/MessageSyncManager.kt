/*
 * Schedules per-channel message syncs through a priority queue drained by a single consumer
 * thread. The consumer limits concurrency with a semaphore of API-call permits and hands each sync
 * to a cached worker pool, which runs it, clears its runningSyncs entry and releases its permits.
 * enqueueChannels and runFirst add work, and runFirst also interrupts the consumer. Permits start
 * at zero and no consumer exists until startSynchronizer runs with a positive count, and each
 * count change rebuilds both executors and the semaphore. Listeners hear each start and finish on
 * the main thread.
 */
package com.sendbird.android

import com.sendbird.android.LogCategory
import com.sendbird.android.log.log
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min

internal object MessageSyncManager {
    /**
     * Current maximum number of concurrent API calls, where zero means disposed; it also caps how
     * many calls one sync may take.
     */
    private val apiCallCount = AtomicInteger(0)
    /**
     * Reverse order makes take() return the greatest MessageSync by its own ordering first; 11 is
     * only the initial capacity.
     */
    private val messageSyncQueue: BlockingQueue<MessageSync> = PriorityBlockingQueue(11, Collections.reverseOrder())
    private var consumerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds the running consumer's thread so runFirst can interrupt a blocking take or acquire;
     * the consumer clears it when its loop ends.
     */
    private var consumerThread = AtomicReference<Thread>()
    private var workerExecutor = Executors.newCachedThreadPool()
    private var apiCallPermits = Semaphore(0)
    private val running = AtomicBoolean()
    /**
     * Keyed by channel URL; the consumer and runFirst read it to see whether a channel already has
     * a worker.
     */
    private val runningSyncs: MutableMap<String, MessageSync> = ConcurrentHashMap()
    /**
     * Iterated in insertion order on the main thread when a worker starts and when it finishes.
     */
    private val listeners: MutableMap<String, SyncListener> = LinkedHashMap()
    /**
     * Only read by start(), where true disposes everything instead of starting.
     */
    private var paused = false

    interface SyncListener {
        fun onStarted(channel: GroupChannel)
        fun onFinished(channel: GroupChannel, e: Exception?)
    }

    // Two calls are needed when the chunk has not yet synced up to the channel's last message.
    private fun getRequiredApiCall(channel: GroupChannel): Int {
        log(LogCategory.MESSAGE_SYNC, "getting required apicall for ${channel.url}")
        val chunk = channel.messageChunk
        if (chunk != null && !chunk.isPrevSyncDone) {
            // Example: a rangeEnd of 1000 against a last message created at 1200 gives 2, while
            // equal values, no chunk, or a finished previous sync give 1.
            chunk.rangeEnd.let {
                val lastMessageCreatedAt = channel.lastMessage?.createdAt
                if (it != lastMessageCreatedAt) {
                    return 2
                }
            }
        }
        return 1
    }

    /**
     * The first value is always 1 and the second is 4 with history enabled, otherwise -1.
     */
    private fun calculateApiCallPair(channel: GroupChannel): Pair<Int, Int> = 1 to if (channel.isHistoryEnabled) 4 else -1

    @Synchronized
    private fun restartIfStopped() {
        log(LogCategory.MESSAGE_SYNC, "active: ${running.get()}, enabled: ${consumerExecutor.isEnabled}")
        // Acts only when a consumer was started and its executor has since been shut down, passing
        // the current count on.
        if (running.get() && !consumerExecutor.isEnabled) {
            startSynchronizer(apiCallCount.get())
        }
    }

    /**
     * Submits the one loop that takes syncs in priority order, reserves permits and starts
     * workers; the loop runs until its executor is shut down.
     */
    private fun createConsumer(executorService: ExecutorService) {
        if (!isMessageSyncEnabled) return
        log(LogCategory.MESSAGE_SYNC, "createConsumer. max permit : ${apiCallPermits.availablePermits()}")
        // Setting running lets restartIfStopped act later; disposeAll clears it.
        running.set(true)
        executorService.submit(Runnable {
            consumerThread.set(Thread.currentThread())
            while (executorService.isEnabled) {
                var temp: MessageSync? = null
                try {
                    // Blocks until work arrives, and an interrupt from runFirst or shutdownNow
                    // ends up here or in acquire.
                    temp = messageSyncQueue.take()
                    log(LogCategory.MESSAGE_SYNC, "consumer take $temp, queueSize: ${messageSyncQueue.size}")
                    // A sync whose channel still has a live worker is dropped, not requeued.
                    if (runningSyncs[temp.channel.url]?.isLive == true) {
                        log(LogCategory.MESSAGE_SYNC, "already running : $temp")
                        continue
                    }
                    // Capped by the current maximum so a sync never asks for more permits than
                    // exist, e.g. 2 required with a maximum of 1 gives 1.
                    val requiredApiCall = min(getRequiredApiCall(temp.channel), apiCallCount.get())
                    log(LogCategory.MESSAGE_SYNC, "requiredApiCall: $requiredApiCall")

                    // One call blocks for a permit; two are taken only if both are free at once,
                    // otherwise the sync blocks for one. Example: 1 free, 2 required:
                    // tryAcquire(2) fails, acquire(1) succeeds, and the sync runs with 1 call.
                    val apiCallCount = if (requiredApiCall == 1) {
                        apiCallPermits.acquire(requiredApiCall)
                        requiredApiCall
                    } else if (!apiCallPermits.tryAcquire(requiredApiCall)) {
                        apiCallPermits.acquire(1)
                        1
                    } else {
                        requiredApiCall
                    }
                    log(LogCategory.MESSAGE_SYNC, "api call count acquired : $apiCallCount")

                    startWorker(temp, apiCallCount)
                } catch (e: Exception) {
                    temp?.let {
                        messageSyncQueue.offer(MessageSync.copyOf(it))
                    }
                    log(LogCategory.MESSAGE_SYNC, "consumer interrupted. messageSync: $temp")
                }
            }
            log(LogCategory.MESSAGE_SYNC, "consumer enabled: ${executorService.isEnabled}")
            // compareAndSet leaves in place a thread that a newer consumer has already registered.
            consumerThread.compareAndSet(Thread.currentThread(), null)
            restartIfStopped()
        })
    }

    /**
     * Registers the sync before submitting, so the consumer skips its channel while it runs, then
     * runs it on the worker pool with the permits already held.
     */
    private fun startWorker(messageSync: MessageSync, apiCallCount: Int) {
        log(LogCategory.MESSAGE_SYNC, "apiCallCount: $apiCallCount")
        runningSyncs[messageSync.channel.url] = messageSync
        // Captured so the release goes back to the semaphore these permits came from, even if
        // startSynchronizer has replaced it since.
        val permits = apiCallPermits
        workerExecutor.submit(Runnable {
            log(LogCategory.MESSAGE_SYNC, "starting worker $messageSync")
            runOnMainThread {
                listeners.forEach {
                    it.value.onStarted(messageSync.channel)
                }
            }
            var throwable: Exception? = null
            try {
                log(LogCategory.MESSAGE_SYNC, "start for $messageSync")
                // Receives the permit count actually held, which is at most 2.
                messageSync.runSync(apiCallCount)
                log(LogCategory.MESSAGE_SYNC, "run done for $messageSync")
            } catch (e: Exception) {
                throwable = e
                log(LogCategory.MESSAGE_SYNC, "interrupted $messageSync")
            } finally {
                // Runs on success and failure alike, so the channel can be synced again and the
                // permits always go back.
                messageSync.dispose()
                // Compared by identity: MessageSync equality is by channel URL, so a requeued copy
                // of this sync would match too.
                if (runningSyncs[messageSync.channel.url] === messageSync) {
                    runningSyncs.remove(messageSync.channel.url)
                }
                permits.release(apiCallCount)
            }
            // Listeners receive the exception from runSync, or null on success.
            runOnMainThread {
                listeners.forEach {
                    it.value.onFinished(messageSync.channel, throwable)
                }
            }
        })
    }

    @JvmOverloads
    @Synchronized
    internal fun enqueueChannels(channels: Collection<GroupChannel>, priority: Int = 100) {
        if (!isMessageSyncEnabled) return
        if (channels.isEmpty()) return

        log(LogCategory.MESSAGE_SYNC, "add ${channels.size} channels")
        channels.filter { it.isSyncEnabled }.forEach {
            messageSyncQueue.offer(MessageSync(it, calculateApiCallPair(it), priority))
        }
        restartIfStopped()
    }

    /**
     * Removes queued syncs by URL and disposes a running one; that worker's own finally block
     * clears its entry and releases its permits.
     */
    fun deleteChannel(channelUrl: String) {
        log(LogCategory.MESSAGE_SYNC, "delete $channelUrl")
        messageSyncQueue.removeAll { it.channel.url == channelUrl }
        runningSyncs[channelUrl]?.dispose()
    }

    fun deleteChannels(channelUrls: Collection<String>) {
        if (channelUrls.isEmpty()) return
        log(LogCategory.MESSAGE_SYNC, "delete ${channelUrls.size} channels")
        channelUrls.forEach {
            deleteChannel(it)
        }
    }

    /**
     * Like deleteChannel, but it disposes the running sync first and matches queued syncs by
     * channel equality instead of URL.
     */
    fun disposeChannel(channel: GroupChannel) {
        log(LogCategory.MESSAGE_SYNC, "disposing ${channel.url}. messageSync: ${runningSyncs[channel.url]}")
        runningSyncs[channel.url]?.dispose()
        messageSyncQueue.removeAll { channel == it.channel }
    }

    fun disposeChannels(channels: List<GroupChannel>) {
        log(LogCategory.MESSAGE_SYNC, "dispose ${channels.size} channels.")
        channels.forEach { disposeChannel(it) }
    }

    @Synchronized
    internal fun runFirst(channel: GroupChannel) {
        if (!isMessageSyncEnabled) return
        if (!channel.isSyncEnabled) return

        log(LogCategory.MESSAGE_SYNC, "runFirst : ${channel.url}")
        runningSyncs[channel.url]?.let {
            it.resetPriority()
            log(LogCategory.MESSAGE_SYNC, "already running : $it")
            return
        }
        val messageSync = MessageSync(channel).also { it.resetPriority() }
        val requiredApiCall = getRequiredApiCall(channel)
        log(LogCategory.MESSAGE_SYNC, "requiredApiCall: $requiredApiCall, available: ${apiCallPermits.availablePermits()}")
        // Only a probe: the permits are given back at once, and the result decides whether a
        // running sync must be evicted.
        val haveApiCall = apiCallPermits.tryAcquire(requiredApiCall)
        log(LogCategory.MESSAGE_SYNC, "acquired: $haveApiCall")
        log(LogCategory.MESSAGE_SYNC, "offer: $messageSync")
        messageSyncQueue.offer(messageSync)
        // The sync is offered before the interrupt, so when the consumer requeues what it held and
        // takes again, this sync is already in the queue.
        consumerThread.get()?.interrupt()

        if (haveApiCall) {
            apiCallPermits.release(requiredApiCall)
        } else {
            log(LogCategory.MESSAGE_SYNC, "not enough api call. removing other")
            // Evicts any one running sync and requeues a copy; its permits come back when its
            // worker finishes.
            runningSyncs.values.firstOrNull()?.let {
                log(LogCategory.MESSAGE_SYNC, "force dispose : $it and add again")
                it.dispose()
                messageSyncQueue.offer(MessageSync.copyOf(it))
            }
        }

        restartIfStopped()
    }

    fun start() {
        if (!isMessageSyncEnabled || paused) {
            disposeAll()
        } else {
            // The limit is capped at 4 whatever the config allows.
            startSynchronizer(min(SdkContext.getConfig().maxApiCallCount, 4))
        }
    }

    @Synchronized
    fun startSynchronizer(maxApiCall: Int) {
        if (!isMessageSyncEnabled) {
            disposeAll()
            return
        }
        log(LogCategory.MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")

        if (apiCallCount.getAndSet(maxApiCall) == maxApiCall) {
            log(LogCategory.MESSAGE_SYNC, "same number of workers")
            return
        }
        // Copies are queued before shutdownNow interrupts their workers, so those channels run
        // again under the new limit.
        runningSyncs.values.forEach { messageSyncQueue.offer(MessageSync.copyOf(it)) }

        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        runningSyncs.clear()

        val count = apiCallCount.get()
        when {
            count > 0 -> {
                // Old workers release into the semaphore they captured, so their releases do not
                // add to this new, full one.
                apiCallPermits = Semaphore(count)
                consumerExecutor = Executors.newSingleThreadExecutor()
                workerExecutor = Executors.newCachedThreadPool()
                createConsumer(consumerExecutor)
            }
            else -> disposeAll()
        }
    }

    /**
     * Shuts down both executors and drops all queued and running state; a later startSynchronizer
     * with a positive count creates fresh executors.
     */
    fun disposeAll() {
        log(LogCategory.MESSAGE_SYNC, "disposing message syncmanager")
        running.compareAndSet(true, false)
        apiCallCount.set(0)
        consumerExecutor.shutdownNow()
        workerExecutor.shutdownNow()
        runningSyncs.clear()
        messageSyncQueue.clear()
    }
}
