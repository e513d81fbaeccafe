package app.network.analytics

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

/**
 * Remembers, per tag, when a one-off prompt or event was last done and for how long it stays done.
 * The marks live in their own preferences file, so the logout wipe clears them explicitly.
 */
object Analytics2 {

    private var preferences: SharedPreferences? = null

    fun initialize(context: Context) {
        preferences = context.getSharedPreferences("analytics2", Context.MODE_PRIVATE)
    }

    /** Marks the tag as done now, for the given period. */
    fun register(tag: String, amount: Long, unit: TimeUnit) {
        preferences?.edit()?.putLong(tag, System.currentTimeMillis() + unit.toMillis(amount))?.apply()
    }

    /** Marks the tag as done now, with no end. */
    fun track(tag: String) {
        preferences?.edit()?.putLong(tag, Long.MAX_VALUE)?.apply()
    }

    /** True when the tag was never done, or its period has passed. */
    fun isDue(tag: String): Boolean {
        val until = preferences?.getLong(tag, 0L) ?: 0L
        return System.currentTimeMillis() >= until
    }

    /** True when the tag is due; a due tag is then marked done for the given period. */
    fun isDue(tag: String, amount: Long, unit: TimeUnit): Boolean {
        val due = isDue(tag)
        if (due) register(tag, amount, unit)
        return due
    }

    /** Forgets the tag, so it is due again. */
    fun reset(tag: String) {
        preferences?.edit()?.remove(tag)?.apply()
    }

    /** Forgets every tag. */
    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }
}
