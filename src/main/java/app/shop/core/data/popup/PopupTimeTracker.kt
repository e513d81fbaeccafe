package app.shop.core.data.popup

import app.core.inject.MainApplication
import java.util.concurrent.TimeUnit

/**
 * Remembers when each prompt (by its preference key) was last shown, so a prompt shows at most
 * once per interval.
 */
object PopupTimeTracker {

    /**
     * True when the prompt under [key] was never shown or was last shown at least [interval]
     * [unit]s ago; with [markShown], a due prompt is recorded as shown now.
     */
    fun isPopupDue(key: String, interval: Int, unit: TimeUnit, markShown: Boolean): Boolean {
        val preferences = MainApplication.coreComponent.preferences
        val now = System.currentTimeMillis()
        val due = now - preferences.getLong(key, 0L) >= unit.toMillis(interval.toLong())
        if (due && markShown) preferences.edit().putLong(key, now).apply()
        return due
    }
}
