/*
 * Local favorites source built from the app database initializer, preferences and scheduler; no
 * members.
 */
package favorites.data

import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.symelor.data.startup.AppDbInitializer

class FavoritesDbSource(favoritesDb: AppDbInitializer, preferences: SharedPreferences, scheduler: SchedulerProvider) :
    FavoritesLocalSource
