package app.network.tracking

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Remembers when each tagged action was last done, so callers can ask whether it is due again.
 * A tag is due when it was never done, or when its window (given to [register] or to [isDue]) has
 * passed since it was last done. State is kept in its own preferences file; [initialize] must run
 * first (MainApplication does it).
 */
object Analytics2 {
    private lateinit var prefs: SharedPreferences
    private val windows = mutableMapOf<String, Long>()

    @JvmStatic
    fun initialize(context: Context) {
        prefs = context.getSharedPreferences("analytics2_done", Context.MODE_PRIVATE)
    }

    /** Gives a tag the window after which it is due again. */
    @JvmStatic
    fun register(tag: String, amount: Long, unit: TimeUnit) {
        windows[tag] = unit.toMillis(amount)
    }

    /** Records that the tagged action was done now. */
    @JvmStatic
    fun track(tag: String) {
        prefs.edit().putLong(tag, System.currentTimeMillis()).apply()
    }

    /** Forgets the tag, so it is due again. */
    @JvmStatic
    fun reset(tag: String) {
        prefs.edit().remove(tag).apply()
    }

    /** Forgets every tag. */
    @JvmStatic
    fun clear() {
        prefs.edit().clear().apply()
    }

    /** True when the tag was never done, or its registered window has passed since. */
    @JvmStatic
    fun isDue(tag: String): Boolean {
        if (!prefs.contains(tag)) return true
        val window = windows[tag] ?: return false
        return System.currentTimeMillis() - prefs.getLong(tag, 0L) >= window
    }

    /** True when the tag was not done within the given window; a due tag is recorded as done now. */
    @JvmStatic
    fun isDue(tag: String, amount: Long, unit: TimeUnit): Boolean {
        val due = !prefs.contains(tag) || System.currentTimeMillis() - prefs.getLong(tag, 0L) >= unit.toMillis(amount)
        if (due) track(tag)
        return due
    }
}
