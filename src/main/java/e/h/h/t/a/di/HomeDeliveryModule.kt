/*
 * Wires the home-delivery offers graph for Dagger. The shared-preferences local source and the web
 * remote source feed an OffersPresenter, which is exposed as the CartRepository that the
 * view-model factory receives. Retrofit builds the web API, and the AddressRepository object is
 * handed to the remote source.
 */
package e.h.h.t.a.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart.offers2.CartRepository
import app.cart.offers2.LocalDataSource
import app.cart.offers2.OffersPresenter
import app.cart.offers2.RemoteDataSource
import app.cart.offers2.SharedPreferencesLocalDataSource
import app.cart.offers2.WebCartRemoteDataSource
import app.viewmodel3.HomeDeliveryViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier as SharedPreferencesListener
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class HomeDeliveryModule {

    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {
        // Returns the AddressRepository object itself, so every consumer shares the same instance.
        return AddressRepository
    }

    @Provides
    fun provideLocalDataSource(
        sharedPreferences: SharedPreferences,
        sharedPreferencesListenerImpl: SharedPreferencesListener,
        compositeDisposable: CompositeDisposable
    ): LocalDataSource {
        return SharedPreferencesLocalDataSource(
            sharedPreferences,
            sharedPreferencesListenerImpl,
            compositeDisposable
        )
    }

    @Provides
    fun provideRemoteDataSource(
        homeDeliveryWebService: HomeDeliveryApi,
        sharedPreferences: SharedPreferences,
        gson: Gson,
        deliveryLocationProvider: AddressRepository
    ): RemoteDataSource {
        return WebCartRemoteDataSource(
            homeDeliveryWebService,
            deliveryLocationProvider,
            sharedPreferences,
            gson
        )
    }

    /**
     * Dagger matches parameters by type, so this order need not follow the OffersPresenter
     * constructor, which takes the preferences before the local source.
     */
    @Provides
    fun provideCartRepository(
        context: Context,
        local: LocalDataSource,
        sharedPreferences: SharedPreferences,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository {
        return OffersPresenter(
            context,
            sharedPreferences,
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )
    }

    @Provides
    fun provideCartPresenter(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ): HomeDeliveryViewModelFactory {
        return HomeDeliveryViewModelFactory(repo, compositeDisposable)
    }

    /**
     * This method is unscoped, so each request for the API makes a new proxy from the given
     * Retrofit.
     */
    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    /**
     * This method is unscoped, so Dagger calls it for each injection point: the local source, the
     * repository and the factory each get a separate CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
