/*
 * Dagger bindings for the address feature. Retrofit creates the LocationApi and HomeDeliveryApi
 * clients, which, with preferences and Gson, build AddressRemoteSourceImpl. The database-backed
 * AddressDBP builds AddressLocalSourceImpl. Both sources, a scheduler provider and a
 * CompositeDisposable build CartAddressRepository, which in turn feeds AddressViewModelFactory.
 */
package app.address.inject

import android.content.Context
import android.content.SharedPreferences
import app.address.repo.AddressLocalSource
import app.address.repo.AddressLocalSourceImpl
import app.address.repo.AddressRemoteSource
import app.address.repo.AddressRemoteSourceImpl
import app.address.repo.CartAddressRepository
import checkout.address.viewmodel.AddressViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.AddressRepository as AddressDBP
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class AddressModule {

    /**
     * This binding is unscoped, so Dagger builds a new CompositeDisposable for each request, and
     * the repository and the view-model factory each get their own instance.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    fun provideAddressDbp(context: Context): AddressDBP {
        return AddressDBP(context)
    }

    @Provides
    fun provideAddressLocal(addressDBP: AddressDBP): AddressLocalSource {
        return AddressLocalSourceImpl(addressDBP)
    }

    @Provides
    fun provideAddressRemote(
        homeDeliveryWebService: HomeDeliveryApi,
        addressWebService: LocationApi,
        preferences: SharedPreferences,
        gson: Gson,
    ): AddressRemoteSource {
        // The constructor takes its arguments in a different order from this method's parameters:
        // location client, preferences, home-delivery client, Gson.
        return AddressRemoteSourceImpl(addressWebService, preferences, homeDeliveryWebService, gson)
    }

    @Provides
    fun provideAddressRepository(
        remote: AddressRemoteSource,
        local: AddressLocalSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): app.address.repo.AddressRepository {
        return CartAddressRepository(remote, local, schedulerProvider, compositeDisposable)
    }

    @Provides
    fun provideAddressController(
        repo: app.address.repo.AddressRepository,
        compositeDisposable: CompositeDisposable
    ): AddressViewModelFactory = AddressViewModelFactory(repo, compositeDisposable)

    /**
     * Built from the same Retrofit instance as LocationApi, so both clients share its base URL and
     * client settings.
     */
    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }
}
