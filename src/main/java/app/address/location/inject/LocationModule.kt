/*
 * Dagger bindings for the location logger. A Retrofit-made LocationApi, together with Gson and
 * preferences, builds AddressRemoteImpl, which LocationRepoImpl uses alongside the context and
 * LocationFacade.
 */
package app.address.location.inject

import android.content.Context
import android.content.SharedPreferences
import app.address.location.repo.AddressRemote
import app.address.location.repo.AddressRemoteImpl
import app.address.location.repo.LocationRepo
import app.address.location.repo.LocationRepoImpl
import com.google.gson.Gson
import com.symelor.core.utils.LocationFacade
import com.symelor.data.location.api.LocationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class LocationModule {

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    fun provideAddressRemote(
        webService: LocationApi,
        gson: Gson,
        preferences: SharedPreferences
    ): AddressRemote = AddressRemoteImpl(webService, gson, preferences)

    @Provides
    fun provideLocationRepo(
        locationHelper: LocationFacade,
        context: Context,
        remote: AddressRemote
    ): LocationRepo {
        // Argument order differs from the parameters: context first, then the location helper,
        // then the remote.
        return LocationRepoImpl(context, locationHelper, remote)
    }

}
