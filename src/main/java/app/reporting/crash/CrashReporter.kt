package app.reporting.crash

import android.util.Log

/**
 * Records exceptions that the app handles but wants on record. No crash-reporting SDK is in this
 * build, so a recorded exception goes to the log.
 */
class CrashReporter private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e("CrashReporter", throwable.message, throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = instance
    }
}
