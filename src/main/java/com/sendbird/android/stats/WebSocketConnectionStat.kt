/*
 * Records one websocket connection attempt as a statistic. toJson places the host URL, success
 * flag and latency under "data", plus the error code and description when they are not null. That
 * object goes into the base object, which carries the type and timestamp. equals and hashCode use
 * only the five constructor values and ignore the timestamp, so they agree with each other.
 */
package com.sendbird.android.stats

import com.sendbird.android.json.JsonObject
import com.sendbird.android.utils.JsonUtils

internal class WebSocketConnectionStat(
    private val hostUrl: String,
    private val isSucceeded: Boolean,
    private val latency: Long,
    private val errorCode: Int?,
    private val errorDescription: String?
) : Stat(type = StatType.WS_CONNECT) {
    override fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("host_url", hostUrl)
        json.addProperty("success", isSucceeded)
        json.addProperty("latency", latency)
        JsonUtils.addIfNotNull(json, "error_code", errorCode)
        JsonUtils.addIfNotNull(json, "error_description", errorDescription)

        return super.toJson().apply { add("data", json) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebSocketConnectionStat) return false

        if (hostUrl != other.hostUrl) return false
        if (isSucceeded != other.isSucceeded) return false
        // Latency can be -1 when no start time was recorded, and such stats compare by that value
        // like any other.
        if (latency != other.latency) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hostUrl.hashCode()
        result = 31 * result + (if (isSucceeded) 1 else 0)
        result = 31 * result + latency.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebSocketConnectionStat(hostUrl=$hostUrl, isSucceeded=$isSucceeded, latency=$latency, errorCode=$errorCode, errorDescription=$errorDescription)"
    }
}
