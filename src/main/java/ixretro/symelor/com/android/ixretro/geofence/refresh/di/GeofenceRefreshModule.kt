/*
 * Supplies the geofence refresh graph: the repository, the local source over it, the remote source
 * over preferences, Gson and a Retrofit-created API, and the refresher joining them. No provider
 * is scoped, so every request builds new instances. Because the job also rebuilds the component on
 * each run, each run gets a fresh refresher, repository and API object.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.LocationProvider
import com.symelor.data.geofence.api.GeofenceApi
import com.symelor.data.geofence.repository.GeofenceRepository
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceLocalSource
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceLocalSourceImpl
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRefresher
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRemoteSource
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRemoteSourceImpl
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.LocationGeofenceRefresher
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class GeofenceRefreshModule {

    /**
     * The repository is created directly from the injected Context, with nothing shared between
     * injections.
     */
    @Provides
    fun provideGeofenceDatabase(context: Context): GeofenceRepository =
            GeofenceRepository(context)

    @Provides
    fun provideLocalSource(dbp: GeofenceRepository, scheduler: SchedulerProvider): GeofenceLocalSource =
            GeofenceLocalSourceImpl(dbp, scheduler)

    /**
     * This Gson reaches GeofenceErrorHandler through the remote source and is used there to parse
     * 4xx error bodies.
     */
    @Provides
    fun provideRemoteSource(
            preferences: SharedPreferences,
            gson: Gson,
            refreshWebService: GeofenceApi
    ): GeofenceRemoteSource = GeofenceRemoteSourceImpl(preferences, gson, refreshWebService)

    /**
     * LocationGeofenceRefresher calls startUpdates in its init, so each new instance provided
     * here triggers that call again.
     */
    @Provides
    fun provideRefresher(
            locationProvider: LocationProvider,
            local: GeofenceLocalSource,
            remote: GeofenceRemoteSource
    ): GeofenceRefresher = LocationGeofenceRefresher(locationProvider, local, remote)

    /**
     * Retrofit creates a new GeofenceApi implementation from the interface's annotations on every
     * call to this provider.
     */
    @Provides
    fun provideRefreshWebService(retrofit: Retrofit): GeofenceApi =
            retrofit.create(GeofenceApi::class.java)
}
