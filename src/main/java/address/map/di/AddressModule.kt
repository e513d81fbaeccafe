/*
 * Dagger module that wires the address feature: it builds the two web APIs from a Retrofit
 * instance, combines them with preferences, Gson and a Geocoder into the remote source, and pairs
 * that with a local source. It then assembles the AddressCreator behind the AddressDataRepository
 * type and a PlacesViewModelFactory. No provider carries a scope annotation, so Dagger calls a
 * provider once for each dependency request, and each consumer of CompositeDisposable gets its own
 * new instance.
 */
package address.map.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.address.creation.AddressCreator
import app.address.creation.AddressDataRepository
import app.address.creation.AddressLocalSource
import app.address.creation.AddressLocalSourceImpl
import app.address.creation.AddressRemoteSource
import app.address.creation.AddressRemoteSourceImpl
import app.places.viewmodel.PlacesViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.AddressRepository
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as HomeDeliveryAddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import java.util.Locale

@Module
class AddressModule {

    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideAddressDb(context: Context) = AddressRepository(context)

    @Provides
    fun provideDeliveryLocationProvider() = HomeDeliveryAddressRepository

    /**
     * The locale is read when the Geocoder is provided, so a later change of the device locale
     * does not affect an instance already injected.
     */
    @Provides
    fun provideGeocoder(context: Context) = Geocoder(context, Locale.getDefault())

    @Provides
    fun provideAddressLocalSource(
        addressDBP: AddressRepository,
        deliveryLocationProvider: HomeDeliveryAddressRepository
    ): AddressLocalSource {
        return AddressLocalSourceImpl(addressDBP, deliveryLocationProvider)
    }

    @Provides
    fun provideAddressRemoteSource(
        homeDeliveryWebService: HomeDeliveryApi,
        addressWebService: LocationApi,
        geocoder: Geocoder,
        preferences: SharedPreferences,
        gson: Gson
    ): AddressRemoteSource {
        // The arguments follow the constructor's order, with preferences before geocoder, not this
        // method's parameter order.
        return AddressRemoteSourceImpl(
            homeDeliveryWebService,
            preferences,
            geocoder,
            addressWebService,
            gson
        )
    }

    @Provides
    fun provideAddressDataRepository(
        context: Context,
        remote: AddressRemoteSource,
        local: AddressLocalSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): AddressDataRepository {
        return AddressCreator(
            context,
            remote,
            local,
            schedulerProvider,
            compositeDisposable
        )
    }

    @Provides
    fun providePlacesViewModelFactory(
        repo: AddressDataRepository,
        compositeDisposable: CompositeDisposable
    ): PlacesViewModelFactory {
        return PlacesViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideHomeDeliveryApi(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit.create returns a generated implementation of the interface that turns each
        // annotated method into an HTTP call.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideLocationApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }
}
