/*
 * Collects stats as JSON, stores each in StatsStore and uploads them in batches. In PENDING, stats
 * are buffered in pendingStats. Switching to ENABLED moves them into enabledStats, which triggers
 * an upload when its size reaches flushSize or a multiple of 20. DISABLED clears everything and
 * later stats are dropped. sendStats uploads at most batchSize stats through TaskExecutor, keeps
 * the rest after a successful upload, and uses the flushing flag to allow one upload at a time;
 * flushIfStale schedules a delayed upload when the last send is older than staleMillis.
 */
package com.sendbird.android

import android.content.Context
import com.sendbird.android.stats.Stat
import com.sendbird.android.stats.StatsStore
import com.sendbird.android.Logger
import com.sendbird.android.q4.a.a.a.j_2
import com.sendbird.android.q4.a.a.a.m_2
import com.sendbird.android.utils.JsonUtils
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class StatsBatcher(
    context: Context,
    private val flushSize: Int,
    private val staleMillis: Long,
    private val batchSize: Int,
    private val minFlushCount: Int,
) {
    private val statStore: StatsStore = StatsStore(context)

    private val enabledStats: MutableList<m_2> = mutableListOf()
    private val flushing = AtomicBoolean(false)
    private val timer = Timer()
    private val pendingStats: MutableList<m_2> = mutableListOf()
    /**
     * Written under the pendingStats lock so that appendStat's check-and-buffer and setState's
     * drain cannot interleave.
     */
    private var state: FlushState = FlushState.PENDING

    fun getStatStore(): StatsStore {
        return statStore
    }

    init {
        // Stats stored by earlier sessions come back as pending; entries the parser returns null
        // for are skipped.
        pendingStats.addAll(statStore.stats.mapNotNull { JsonUtils.parse(it) })
    }

    @Synchronized
    private fun sendStats(flushAfterMillis: Long) {
        Logger.log("sendStats() state: $state, count: ${enabledStats.size}, isFlushing: ${flushing.get()}")

        // Reset in onResult whether the upload succeeded or failed.
        if (flushing.get()) return

        // Below minFlushCount nothing is scheduled and flushing stays false.
        if (state == FlushState.ENABLED && enabledStats.size >= minFlushCount) {
            flushing.set(true)
            val task: () -> Unit = {
                lateinit var sentStats: List<m_2>
                synchronized(enabledStats) {
                    // The batch is copied when the task runs, not when it is scheduled; with
                    // batchSize 100 and 250 stats, the first 100 are sent.
                    sentStats =
                        if (enabledStats.size > batchSize) {
                            enabledStats.subList(0, batchSize)
                        } else {
                            enabledStats
                        }.toList()
                }

                TaskExecutor.execute(object : ResultCallable<j_2?>() {
                    override fun call(): j_2? {
                        return RequestClient.getInstance().uploadStats(statStore.deviceId, sentStats)
                    }

                    override fun onResult(result: j_2?, e: SendbirdException?) {
                        if (e == null) {
                            synchronized(enabledStats) {
                                // On success the first sentStats.size entries are dropped: 250
                                // queued, 100 sent and 5 added meanwhile leaves 155, and the store
                                // is rewritten to match. If the list shrank below the sent count,
                                // subList throws and nothing remains. On failure nothing is
                                // removed.
                                val remainingStats = try {
                                    enabledStats.subList(sentStats.size, enabledStats.size).toList()
                                } catch (e: Exception) {
                                    listOf()
                                }

                                enabledStats.clear()
                                enabledStats.addAll(remainingStats)
                                statStore.updateLastSentAt()
                                statStore.clearStats()
                                statStore.putStats(remainingStats)
                            }
                        }
                        flushing.set(false)
                    }
                })
            }
            // A delay of zero or less runs the task on the caller's thread; otherwise it runs on
            // the Timer thread.
            if (flushAfterMillis <= 0L) {
                task()
            } else {
                timer.schedule(StatsFlushTask(task), flushAfterMillis)
            }
        }
    }

    private class StatsFlushTask(private val task: () -> Unit) : TimerTask() {
        override fun run() {
            task()
        }
    }

    fun appendStat(stat: Stat) {
        Logger.log("append(stat: $stat) state: $state")

        when (state) {
            FlushState.PENDING -> {
                stat.toJson().also { json ->
                    val buffered = synchronized(pendingStats) {
                        (state == FlushState.PENDING).also { if (it) pendingStats.add(json) }
                    }
                    if (buffered) {
                        statStore.putStat(json)
                    } else if (state == FlushState.ENABLED) {
                        addEnabledStat(json)
                    }
                }
            }

            FlushState.ENABLED -> {
                addEnabledStat(stat.toJson())
            }

            else -> { /* DROP */
            }
        }

    }

    fun clearStats() {
        synchronized(enabledStats) {
            enabledStats.clear()
        }

        synchronized(pendingStats) {
            pendingStats.clear()
        }

        statStore.clearAll()
    }

    /**
     * The count is read after the lock is released.
     */
    private fun addEnabledStat(json: m_2) {
        synchronized(enabledStats) {
            enabledStats.add(json)
            statStore.putStat(json)
        }

        val count = enabledStats.size

        when {
            count < flushSize -> { /* do nothing */
            }

            // With flushSize 10, uploads are triggered at counts 10, 20, 40, 60; a count of 15
            // triggers nothing.
            count == flushSize || count % 20 == 0 -> {
                sendStats(0)
            }
        }
    }

    fun flushIfStale() {
        if (state != FlushState.ENABLED) return

        val lastSentAt = statStore.getLastSentAt()
        // lastSentAt only changes after a successful upload, so repeated calls keep scheduling
        // until one succeeds.
        if (System.currentTimeMillis() - lastSentAt > staleMillis) {
            // Delay the upload by a random time of up to three minutes.
            sendStats(((0..TimeUnit.MINUTES.toSeconds(3)).random()) * 1000)
        }
    }

    /**
     * The buffer is copied and cleared under the lock, then each stat goes through addEnabledStat
     * outside it, which may start uploads along the way.
     */
    fun setState(state: FlushState) {
        synchronized(pendingStats) {
            this.state = state
        }
        when (state) {
            FlushState.ENABLED -> {
                synchronized(pendingStats) {
                    pendingStats.toMutableList().also { pendingStats.clear() }
                }.forEach { addEnabledStat(it) }
            }

            FlushState.DISABLED -> clearStats()
            else -> { /* do nothing */ }
        }
    }

    internal enum class FlushState { PENDING, ENABLED, DISABLED }
}
