/*
 * Base statistic whose toJson writes the type's string value as stat_type and the creation time in
 * milliseconds as ts.
 */
package com.sendbird.android.stats

import com.sendbird.android.json.JsonObject

internal open class Stat(private val type: StatType, private val timestamp: Long = System.currentTimeMillis()) {
    open fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("stat_type", type.value)
        json.addProperty("ts", timestamp)
        return json
    }
}
