/*
 * Dagger provider methods that build the address feature's objects. Retrofit yields the two web
 * service interfaces. Those, plus preferences and Gson, build the remote. The remote, a scheduler
 * provider and a CompositeDisposable build the repository, which then feeds the view model
 * factory. No provider is scoped, so each injection site gets its own CompositeDisposable, and the
 * repository and the factory hold different instances.
 */
package app.checkout.factory

import android.content.SharedPreferences
import checkout.address.data.AddressRemote
import checkout.address.data.AddressRemoteImpl
import checkout.address.data.AddressRepository
import checkout.address.data.AddressRepositoryImpl
import address.selection.viewmodel.AddressSelectionViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.api.HomeDeliveryApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class AddressModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideAddressRemote(addressWebService: LocationApi,
                             homeDeliveryWebService: HomeDeliveryApi,
                             preferences: SharedPreferences,
                             gson: Gson
    ): AddressRemote {
        // The argument order differs from the parameter order: preferences come first, then the
        // location service, then the home delivery service.
        return AddressRemoteImpl(preferences, addressWebService, homeDeliveryWebService, gson)
    }

    @Provides
    fun provideAddressRepository(remote: AddressRemote,
                                 schedulerProvider: SchedulerProvider,
                                 compositeDisposable: CompositeDisposable
    ): AddressRepository {
        return AddressRepositoryImpl(remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    fun provideViewModelFactory(repo: AddressRepository, compositeDisposable: CompositeDisposable) =
        AddressSelectionViewModelFactory(repo, compositeDisposable)


    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the implementation from the interface's annotations, using the base
        // URL and converters of the injected Retrofit instance.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }
}
