package app.core.common.network.util.interval

import app.core.inject.MainApplication
import java.util.concurrent.TimeUnit

/**
 * Remembers, per tag, when something last happened, and tells whether a period has passed since.
 * The marks live in the app's preferences under "interval-<tag>".
 */
object IntervalTracker {

    /** True when the tag was never marked or at least interval units have passed; update marks it now. */
    fun hasIntervalPassed(tag: String, interval: Int, unit: TimeUnit, update: Boolean): Boolean {
        val preferences = MainApplication.coreComponent.preferences
        val last = preferences.getLong("interval-$tag", 0L)
        val now = System.currentTimeMillis()
        val passed = now - last >= unit.toMillis(interval.toLong())
        if (update) preferences.edit().putLong("interval-$tag", now).apply()
        return passed
    }
}
