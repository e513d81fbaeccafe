/*
 * Dagger module that wires the address and delivery graph. Retrofit creates LocationApi and
 * HomeDeliveryApi. Those APIs, SharedPreferences and Gson feed HomeDeliveryRemoteSourceImpl, and
 * AddressLocalSourceImpl wraps the context-built AddressRepository. DeliveryPresenter is provided
 * as the DeliveryRepository, built from both sources, a SchedulerProvider and the cart package's
 * AddressRepository singleton. ReOrderViewModelFactory receives that repository. No provider here
 * is scoped, so each injection point calls its method again.
 */
package app.address.di2

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.address.data2.AddressLocalSource
import app.address.data2.AddressLocalSourceImpl
import app.address.data2.DeliveryPresenter
import app.address.data2.DeliveryRepository
import app.address.data2.HomeDeliveryRemoteSource
import app.address.data2.HomeDeliveryRemoteSourceImpl
import app.reorder.viewmodel.ReOrderViewModelFactory
import com.google.gson.Gson
import com.symelor.data.address.AddressRepository
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module

class AddressModule {
    /**
     * Unscoped, so DeliveryPresenter and ReOrderViewModelFactory built in one graph each receive a
     * separate CompositeDisposable instead of sharing one.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideAddressDatabase(context: Context): AddressRepository {
        return AddressRepository(context)
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    /**
     * This AddressRepository is the cart package's type under the DeliveryLocationProvider alias,
     * returned as its shared instance rather than constructed like the one above.
     */
    @Provides
    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        return DeliveryLocationProvider.instance
    }

    @Provides
    fun provideAddressLocalSource(addressDBP: AddressRepository): AddressLocalSource {
        return AddressLocalSourceImpl(addressDBP)
    }

    @Provides
    fun provideAddressRemoteSource(
        homeDeliveryWebService: HomeDeliveryApi,
        sharedPreferences: SharedPreferences,
        addressWebService: LocationApi,
        gson: Gson
    ): HomeDeliveryRemoteSource {
        return HomeDeliveryRemoteSourceImpl(
            homeDeliveryWebService,
            sharedPreferences,
            addressWebService,
            gson
        )
    }

    @Provides
    fun provideDeliveryRepository(
        local: AddressLocalSource,
        remote: HomeDeliveryRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        deliveryLocationProvider: DeliveryLocationProvider
    ): DeliveryRepository {
        return DeliveryPresenter(
            local,
            remote,
            schedulerProvider,
            compositeDisposable,
            deliveryLocationProvider
        )
    }

    @Provides
    fun provideAddressPresenter(
        repo: DeliveryRepository,
        compositeDisposable: CompositeDisposable
    ): ReOrderViewModelFactory {
        return ReOrderViewModelFactory(
            repo,
            compositeDisposable
        )
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }
}
