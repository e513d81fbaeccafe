/*
 * Declares the application-level objects a dependency graph exposes, such as context, Retrofit,
 * the store and delivery APIs, schedulers, preferences and their editor, Gson and remote config.
 * It also declares one member-injection entry point for StoresHomeFragment.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.store.api.StoreApi
import com.symelor.stores.home.view.StoresHomeFragment
import retrofit2.Retrofit

interface AppComponent {

    val context: Context
    val retrofit : Retrofit

    val homeDeliveryWebService: HomeDeliveryApi
    val storesWebService : StoreApi
    val schedulerProvider : SchedulerProvider
    val coreUtils : PreferenceChangeNotifier
    val sharedPreferences: SharedPreferences
    val preferencesEditor: SharedPreferences.Editor
    val gson : Gson
    val appEvents: RemoteConfig

    /**
     * Fills the fragment's injected members, so it must run before the fragment reads any of them.
     */
    fun inject(fragment: StoresHomeFragment)


}
