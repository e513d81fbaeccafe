/*
 * Persists statistics in a private SharedPreferences file: a lazily created device id, the last
 * send time, and a set of serialized stat JSON strings with a running count. Writes use apply(),
 * so they are saved asynchronously. clearStats removes only the stats and resets the count, while
 * clearAll also erases the device id and the last send time.
 */
package com.sendbird.android.stats

import android.content.Context
import com.sendbird.android.JsonSerializer
import com.sendbird.android.json.JsonObject
import com.sendbird.android.Logger
import java.util.UUID

internal class StatsStore(context: Context) {
    private val prefs = context.getSharedPreferences("com.sendbird.sdk.messaging.stats_preference", Context.MODE_PRIVATE)

    val deviceId: String
        get() {
            var deviceId = prefs.getString(PREFERENCE_KEY_DEVICE_ID, null)
            // A new random UUID is stored on the first read, so later reads return the same id
            // until clearAll runs.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString()
                prefs.edit().putString(PREFERENCE_KEY_DEVICE_ID, deviceId).apply()
            }

            return deviceId
        }

    val lastSentAt: Long
        get() = prefs.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0)

    val statCount: Int
        get() = prefs.getInt(PREFERENCE_KEY_STAT_COUNT, 0)

    val stats: MutableSet<String>
        get() = prefs.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    fun updateLastSentAt(`when`: Long = System.currentTimeMillis()) {
        Logger.log("updateLastSentAt()")
        // Only moves forward: a time at or before the stored one is ignored.
        if (lastSentAt >= `when`) return

        prefs.edit().putLong(PREFERENCE_KEY_LAST_SENT_AT, `when`).apply()
    }

    fun putStat(stat: JsonObject) {
        Logger.log("putStat(stat: $stat)")
        val currentStats = stats.apply {
            add(JsonSerializer.gson.toJson(stat))
        }

        prefs.edit().apply {
            putStringSet(PREFERENCE_KEY_STATS, currentStats)
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount + 1)
            apply()
        }
    }

    fun putStats(stats: List<JsonObject>) {
        prefs.edit().apply {
            // Replaces the stored set with these stats while adding their number to the existing
            // count.
            putStringSet(PREFERENCE_KEY_STATS, stats.map { JsonSerializer.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount + stats.size)
            apply()
        }
    }

    fun clearStats() {
        Logger.log("clearStats()")
        prefs.edit().apply {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
            apply()
        }
    }

    fun clearAll() {
        Logger.log("clearAll()")
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
        private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
        private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
        private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"
    }
}
