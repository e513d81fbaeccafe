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

    /** Forgets the tag, so it is due again. */
    fun reset(tag: String) {
        preferences?.edit()?.remove(tag)?.apply()
    }

    /** Forgets every tag. */
    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }
}
