/*
 * Dagger module that wires the address data layer. Retrofit builds HomeDeliveryApi and
 * LocationApi, which AddressRemoteSource combines with SharedPreferences and Gson to become the
 * AddressWriter. Three local sources built from a Context are joined into AddressRepositoryImpl.
 * AddressPresenter then takes the local and remote sources, the delivery location provider,
 * schedulers and a CompositeDisposable, and is exposed as AddressViewModel for
 * AddressViewModelFactory. The import aliases keep apart three different classes that are all
 * named AddressRepository.
 */
package app.address.module

import android.content.Context
import android.content.SharedPreferences
import address.data.AddressPresenter
import address.data.AddressRemoteSource
import address.data.AddressRepository
import address.data.AddressRepositoryImpl
import address.data.AddressViewModel
import address.data.AddressWriter
import app.address.viewmodel2.AddressViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.AddressRepository as AddressDbProvider
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.repository.AddressRepository as FullAddressLocalSource
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class AddressModule {

    /**
     * There is no scope annotation, so Dagger calls this again for each dependency that asks for a
     * CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideAddressDb(context: Context): AddressDbProvider {
        return AddressDbProvider(context)
    }

    @Provides
    fun provideShortAddressDb(context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    /**
     * Returns the class's existing instance property rather than constructing a new one from the
     * Context as the other local sources do.
     */
    @Provides
    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        return DeliveryLocationProvider.instance
    }

    @Provides
    fun provideFullAddressDb(context: Context): FullAddressLocalSource {
        return FullAddressLocalSource(context)
    }

    /**
     * The parameter types are the aliased AddressRepository classes: the full address source, the
     * short address source and the address database, passed to AddressRepositoryImpl in that
     * order.
     */
    @Provides
    fun provideAddressLocalRepo(fullAddressDBP: FullAddressLocalSource ,
                                shortDBP: ShortAddressLocalSource,
                                addressDBP: AddressDbProvider): AddressRepository {
        return AddressRepositoryImpl(fullAddressDBP, shortDBP, addressDBP)
    }

    @Provides
    fun provideAddressRemoteRepo(addressWebService: LocationApi,
                                 sharedPreferences: SharedPreferences,
                                 gson: Gson,
                                 homeDeliveryWebService: HomeDeliveryApi): AddressWriter {
        // The constructor order differs from this method's parameters: the home delivery API comes
        // first and the location API last.
        return AddressRemoteSource(homeDeliveryWebService, sharedPreferences,
            gson, addressWebService)
    }

    @Provides
    fun provideAddressRepo(context: Context,
                           local: AddressRepository,
                           remote: AddressWriter,
                           deliveryLocationProvider: DeliveryLocationProvider,
                           schedulerProvider: SchedulerProvider,
                           compositeDisposable: CompositeDisposable): AddressViewModel {
        // The presenter is bound under the AddressViewModel type from address.data, not the
        // ViewModel in app.address.viewmodel.
        return AddressPresenter(context, local, remote, deliveryLocationProvider, schedulerProvider,
            compositeDisposable)
    }

    @Provides
    fun provideAddressViewModelFactory(repo: AddressViewModel,
                                       compositeDisposable: CompositeDisposable): AddressViewModelFactory {
        return AddressViewModelFactory(repo, compositeDisposable)
    }

    /**
     * The interface is created from the injected Retrofit, so it uses whatever base URL and
     * converters that Retrofit carries.
     */
    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }
}
