/*
 * Builds the preference objects: the default SharedPreferences, an editor and a
 * PreferenceChangeNotifier on them, and a FirebaseRemoteConfigImpl exposed as RemoteConfig.
 */
package app.core.deps

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.FirebaseRemoteConfigImpl
import app.common.res.config.RemoteConfig
import app.extensions.getPreferences
import com.symelor.core.utils.PreferenceChangeNotifier

class PreferencesModule{
    fun createDeviceInfo(): RemoteConfig = FirebaseRemoteConfigImpl()

    fun createSharedPreferences(context: Context) = context.getPreferences()
    /**
     * Each call returns a fresh Editor whose changes stay pending until commit or apply.
     */
    fun createEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    fun createPrefsStore(sharedPreferences: SharedPreferences): PreferenceChangeNotifier {
        return PreferenceChangeNotifier(sharedPreferences)
    }
}
