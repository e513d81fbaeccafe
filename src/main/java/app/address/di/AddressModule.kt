/*
 * Hand-written providers for the address feature's object graph. They cover the web-service
 * interfaces built from Retrofit, a Geocoder, the database and delivery-location providers, the
 * local and remote sources, the repository combining them, and the view-model factory. Each call
 * creates a new instance, except provideDeliveryLocationProvider, which returns the existing
 * LegacyAddressRepository object. Because provideCompositeDisposable returns a fresh instance per
 * call, the repository and factory share one only if the caller passes the same instance to both.
 */
package app.address.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.addaddress.repo.AddAddressRepository
import app.addaddress.repo.AddressLocalSource
import app.addaddress.repo.AddressLocalSourceImpl
import app.addaddress.repo.AddressRemoteSource
import app.addaddress.repo.AddressRemoteSourceImpl
import app.addaddress.repo.AddressRepository
import app.addaddress.viewmodel.AddAddressViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.AddressRepository as AddressDbProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as LegacyAddressRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import retrofit2.Retrofit

class AddressModule {

    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideAddressDb(context: Context): AddressDbProvider {
        return AddressDbProvider(context)
    }

    fun provideDeliveryLocationProvider(): LegacyAddressRepository {
        return LegacyAddressRepository
    }

    /**
     * The device's default locale is captured at creation; a later locale change does not affect
     * this Geocoder.
     */
    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context, Locale.getDefault())
    }

    fun provideAddressLocalSource(addressDBP: AddressDbProvider, deliveryLocationProvider: LegacyAddressRepository): AddressLocalSource {
        return AddressLocalSourceImpl(addressDBP, deliveryLocationProvider)
    }

    fun provideAddressRemoteSource(homeDeliveryWebService: HomeDeliveryApi, addressWebService: LocationApi, geocoder: Geocoder, preferences: SharedPreferences, gson: Gson): AddressRemoteSource {
        // Arguments are reordered to match the constructor: delivery API, preferences, geocoder,
        // location API, Gson.
        return AddressRemoteSourceImpl(homeDeliveryWebService, preferences, geocoder, addressWebService, gson)
    }

    fun provideAddressRepository(context: Context, local: AddressLocalSource, remote: AddressRemoteSource, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable): AddressRepository {
        return AddAddressRepository(context, local, remote, schedulerProvider, compositeDisposable)
    }

    fun provideAddressViewModelFactory(repo: AddressRepository, compositeDisposable: CompositeDisposable): AddAddressViewModelFactory {
        return AddAddressViewModelFactory(repo, compositeDisposable)
    }

    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // retrofit.create returns a proxy that implements the interface's annotated endpoints.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

}
