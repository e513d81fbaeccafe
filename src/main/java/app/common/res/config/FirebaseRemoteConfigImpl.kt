/*
 * Implements RemoteConfig over the shared Firebase Remote Config instance: construction applies
 * default settings, registers bundled XML defaults and starts a fetch-and-activate, then each
 * getter reads the active value for its key.
 */
package app.common.res.config

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.symelor.homedelivery.R

/**
 * [RemoteConfig] backed by Firebase Remote Config.
 **/
class FirebaseRemoteConfigImpl : RemoteConfig {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The fetch is not awaited, so early getter calls may still return defaults or earlier
        // activated values.
        remoteConfig.fetchAndActivate()
    }

    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun getLong(key: String): Long = remoteConfig.getLong(key)

    override fun setDefaultsAsync(xmlRes: Int): Task<Void> =
        remoteConfig.setDefaultsAsync(xmlRes)

    override fun getString(key: String): String = remoteConfig.getString(key)

}
