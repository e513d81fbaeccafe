/*
 * Wires the address-creation stack for Dagger: Retrofit proxies for two web APIs feed a remote
 * store, and a database wrapper plus a delivery-location object feed a local store. Both stores go
 * into AddressCreationManager, which EditAddressViewModelFactory receives. None of the methods
 * carries a scope annotation, so Dagger calls a method again for each dependency request. In
 * particular, the repository and the factory each get their own CompositeDisposable.
 */
package address.create.di

import android.content.Context
import android.content.SharedPreferences
import app.address.data.AddressCreationManager
import app.address.data.AddressCreationSource
import app.address.data.AddressLocalStore
import app.address.data.AddressRemoteStore
import app.address.data.DeliveryAddressSaver
import app.address.data.RemoteAddressStore
import address.edit.viewmodel.EditAddressViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.AddressRepository as AddressDatabaseProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class CreateAddressModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides

    fun provideAddressDatabase(context: Context): AddressDatabaseProvider {
        return AddressDatabaseProvider(context)
    }

    @Provides

    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        // Returns the same object instance on every call rather than constructing one.
        return DeliveryLocationProvider
    }

    @Provides

    fun provideAddressLocalDataSource(
            addressDBP: AddressDatabaseProvider,
            deliveryLocationProvider: DeliveryLocationProvider
    ): AddressLocalStore {
        // DeliveryAddressSaver is the AddressLocalStore implementation; it combines the database
        // wrapper with the delivery-location object.
        return DeliveryAddressSaver(addressDBP, deliveryLocationProvider)
    }

    @Provides
    fun provideAddressRemoteDataSource(
            homeDeliveryWebService: HomeDeliveryApi,
            addressWebService: LocationApi,
            preferences: SharedPreferences,
            gson: Gson
    ): AddressRemoteStore {
        // The constructor takes preferences before the location API, a different order from this
        // method's parameters.
        return RemoteAddressStore(homeDeliveryWebService, preferences, addressWebService, gson)
    }

    @Provides
    fun provideAddressRepository(
            context: Context,
            local: AddressLocalStore,
            remote: AddressRemoteStore,
            schedulerProvider: SchedulerProvider,
            compositeDisposable: CompositeDisposable
    ): AddressCreationSource {
        // Context, SchedulerProvider, SharedPreferences, Gson and Retrofit are injected here
        // without being provided in this module.
        return AddressCreationManager(context, local, remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    fun provideCreateAddressPresenter(
            repo: AddressCreationSource,
            compositeDisposable: CompositeDisposable
    ): EditAddressViewModelFactory {
        return EditAddressViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit.create returns a generated implementation of the interface, built anew on each
        // call because the binding is unscoped.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

}
