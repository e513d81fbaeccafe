/*
 * Declares the shared objects a dependency container hands to the rest of the app, plus an inject
 * entry point for MainApplication. These include location access, remote config, preferences and
 * their editor, Gson, Retrofit, analytics and a preference-change notifier.
 */
package app.core.deps

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsWrapper
import app.common.res.config.RemoteConfig
import app.core.inject.MainApplication
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.LocationFacade
import com.symelor.core.utils.LocationProvider
import com.symelor.core.utils.PreferenceChangeNotifier
import retrofit2.Retrofit

interface AppDependencies{
    fun inject(application: MainApplication)
    val locationProvider: LocationProvider
    /**
     * Typed as RemoteConfig; PreferencesModule builds it as a FirebaseRemoteConfigImpl.
     */
    val deviceInfo: RemoteConfig
    val apiService: SchedulerProvider
    val editor: SharedPreferences.Editor
    val preferences: SharedPreferences
    val gson: Gson
    val retrofit: Retrofit
    val context: Context
    val analyticsTracker: AnalyticsWrapper
    val prefsStore: PreferenceChangeNotifier
    /**
     * LocationModule builds this as a LocationFacade wrapped around a LocationProvider.
     */
    val locationSource: LocationFacade
}
