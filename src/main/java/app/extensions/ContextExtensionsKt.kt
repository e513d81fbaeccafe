/*
 * Gives any Context the app's default SharedPreferences, as PreferenceManager resolves them.
 */
package app.extensions

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

fun Context.getPreferences(): SharedPreferences {
    return PreferenceManager.getDefaultSharedPreferences(this)
}
