/*
 * Measures websocket connection attempts. startConnection stores the host and start time, and
 * recordFailure turns them into a WebSocketConnectionStat for the shared collector. Every method
 * synchronizes on the recorder because both fields are shared between calls.
 */
package com.sendbird.android.stats

import com.sendbird.android.SendbirdException
import com.sendbird.android.SendbirdUtils
import com.sendbird.android.StatCollectorHolder

internal class ConnectionStatRecorder {
    private var startTime: Long = 0
    private var hostUrl: String? = null

    @Synchronized
    fun startConnection(hostUrl: String?) {
        this.hostUrl = hostUrl
        startTime = System.currentTimeMillis()
    }

    @Synchronized
    fun recordFailure(e: SendbirdException?) {
        reportStat(e)
    }

    @Synchronized
    private fun reportStat(e: SendbirdException?) {
        // -1 when no connection start was recorded
        val latency = if (startTime == 0L) -1L else System.currentTimeMillis() - startTime
        val stat = WebSocketConnectionStat(
            hostUrl = hostUrl ?: "wss://ws-${SendbirdUtils.getApplicationId()}.sendbird.com",
            isSucceeded = e == null,
            latency = latency,
            errorCode = e?.code,
            errorDescription = e?.message
        )

        StatCollectorHolder.getInstance().addStat(stat)
        // The reset means a report without a fresh startConnection gets latency -1; for example, a
        // start at 1000 and a report at 1250 give 250.
        startTime = 0
    }
}
