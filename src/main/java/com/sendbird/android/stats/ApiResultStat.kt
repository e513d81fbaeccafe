/*
 * Records the outcome of one API call as a statistic. toJson builds a "data" object holding the
 * endpoint, method, success flag and latency. It adds the error code and description only when
 * they are not null, then attaches the object to the base stat from Stat, which carries the type
 * and timestamp. equals and hashCode compare only the six constructor values, so two stats that
 * differ only in timestamp count as equal.
 */
package com.sendbird.android.stats

import com.sendbird.android.json.JsonObject
import com.sendbird.android.utils.JsonUtils

internal class ApiResultStat(
    private val endpoint: String,
    private val httpMethod: String,
    private val isSucceeded: Boolean,
    private val latency: Long,
    private val errorCode: Int?,
    private val errorDescription: String?
) : Stat(type = StatType.API_RESULT) {
    override fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("endpoint", endpoint)
        json.addProperty("success", isSucceeded)
        json.addProperty("latency", latency)

        json.addProperty("method", httpMethod)
        JsonUtils.addIfNotNull(json, "error_code", errorCode)
        JsonUtils.addIfNotNull(json, "error_description", errorDescription)

        // Nesting under "data" keeps the call-specific fields apart from the shared stat_type and
        // ts keys.
        return super.toJson().apply { add("data", json) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResultStat) return false

        if (endpoint != other.endpoint) return false
        if (httpMethod != other.httpMethod) return false
        if (isSucceeded != other.isSucceeded) return false
        if (latency != other.latency) return false
        if (errorCode != other.errorCode) return false
        if (errorDescription != other.errorDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = endpoint.hashCode()
        result = 31 * result + httpMethod.hashCode()
        // The Boolean adds 1 or 0 so the hash stays consistent with equals.
        result = 31 * result + (if (isSucceeded) 1 else 0)
        result = 31 * result + latency.hashCode()
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        result = 31 * result + (errorDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiResultStat(endpoint=$endpoint, httpMethod=$httpMethod, isSucceeded=$isSucceeded, latency=$latency, errorCode=$errorCode, errorDescription=$errorDescription)"
    }
}
