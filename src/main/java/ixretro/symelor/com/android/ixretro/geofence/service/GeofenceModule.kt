/*
 * Provides the geofence repository, built from the context and scoped as a singleton, and the
 * geofence API, created from the graph's Retrofit instance on each request.
 */
package ixretro.symelor.com.android.ixretro.geofence.service

import android.content.Context
import com.symelor.data.geofence.api.GeofenceApi
import com.symelor.data.geofence.repository.GeofenceRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class GeofenceModule {
    @Provides @Singleton
    fun provideGeofenceDb(context: Context) = GeofenceRepository(context)

    @Provides
    fun provideWebService(retrofit: Retrofit): GeofenceApi = retrofit.create(GeofenceApi::class.java)
}
