/*
 * Tracks the phases of cache initialization as ordered integers, so the predicates can test
 * progress by comparing values.
 */
package com.sendbird.android

internal enum class CacheInitState(val value: Int) {
    DISPOSED(-1),
    CREATED(0),
    INITIALIZE_STARTED(1),
    INITIALIZED_CACHE(2),
    INITIALIZED(3);

    internal fun initializeCache(): Boolean {
        // True for INITIALIZED_CACHE and INITIALIZED (values 2 and 3); DISPOSED fails at -1.
        if (value >= INITIALIZED_CACHE.value) return true

        return false
    }

    internal fun initializeDone(): Boolean {
        if (this == INITIALIZED) return true

        return false
    }

    internal fun initializeStarted(): Boolean {
        if (value >= INITIALIZE_STARTED.value) return true

        return false
    }
}
