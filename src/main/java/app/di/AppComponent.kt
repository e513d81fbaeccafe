/*
 * Declares the app-level component: accessors that hand shared objects such as the context,
 * preferences and their editor, Retrofit, Gson and schedulers to dependent code, plus an injection
 * entry for AuthActivity.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsWrapper
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.auth.host.view.AuthActivity
import com.symelor.core.utils.LocationFacade
import retrofit2.Retrofit

interface AppComponent {

    fun getUtils(): LocationFacade

    fun getContext(): Context

    fun getRetrofit(): Retrofit

    fun getGson(): Gson

    fun getSchedulerProvider(): SchedulerProvider

    fun getStorage(): AnalyticsWrapper

    fun getErrorReporter(): RemoteConfig

    fun getPreferences(): SharedPreferences

    fun getPreferencesEditor(): SharedPreferences.Editor

    fun inject(app: AuthActivity)
}
