package app.shop.common.network.cache

import java.util.concurrent.TimeUnit

/**
 * Tells whether an action keyed by name may run again: true the first time, then only once the
 * given timeout has passed since the last time it answered true. Kept in memory for the process.
 */
object RateLimiter {

    private val timestamps = mutableMapOf<String, Long>()

    @Synchronized
    fun shouldFetch(key: String, timeout: Int, timeUnit: TimeUnit, force: Boolean): Boolean {
        val now = System.currentTimeMillis()
        val last = timestamps[key]
        if (force || last == null || now - last > timeUnit.toMillis(timeout.toLong())) {
            timestamps[key] = now
            return true
        }
        return false
    }
}
