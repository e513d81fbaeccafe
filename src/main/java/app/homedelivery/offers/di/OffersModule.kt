/*
 * Dagger module that wires the offers feature. It binds the local source to SharedPreferences, the
 * remote source to CartRepositoryImpl built on a Retrofit HomeDeliveryApi, and the repository to
 * OfferCartPresenter. It then hands that repository to HomeViewModelFactory. Context,
 * SharedPreferences, PreferenceChangeNotifier, Gson, Retrofit and SchedulerProvider must be
 * provided by another module in the component.
 */
package app.homedelivery.offers.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart.remote.CartRepositoryImpl
import app.cart.remote.OfferCartPresenter
import app.cart.remote.OffersLocalDataSource
import app.cart.remote.OffersRemoteDataSource
import app.cart.remote.OffersRepository
import app.cart.remote.SharedPreferencesLocalDataSource
import app.home.viewmodel2.HomeViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class OffersModule {

    /**
     * This binding has no scope, so Dagger makes a new CompositeDisposable for each injection
     * point. The local source, the repository and the factory can each hold a separate instance,
     * and disposing one does not dispose the others.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Returns the AddressRepository object itself, so every injection shares the same instance.
     */
    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository
    }

    @Provides
    fun provideLocalDataSource(
        sharedPreferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): OffersLocalDataSource {
        return SharedPreferencesLocalDataSource(sharedPreferences, sharedPreferencesListenerImpl, compositeDisposable)
    }

    @Provides
    fun provideRemoteDataSource(
        homeDeliveryWebService: HomeDeliveryApi,
        sharedPreferences: SharedPreferences,
        gson: Gson,
        deliveryLocationProvider: AddressRepository
    ): OffersRemoteDataSource {
        // The address repository is passed second here, ahead of preferences and Gson, which
        // differs from this method's parameter order.
        return CartRepositoryImpl(
            homeDeliveryWebService,
            deliveryLocationProvider,
            sharedPreferences,
            gson
        )
    }

    @Provides
    fun provideOffersRepository(
        context: Context,
        local: OffersLocalDataSource,
        sharedPreferences: SharedPreferences,
        remote: OffersRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): OffersRepository {
        // OfferCartPresenter implements OffersRepository and receives both data sources along with
        // Context and preferences.
        return OfferCartPresenter(
            context,
            sharedPreferences,
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )
    }

    @Provides
    fun provideViewModelFactory(
        repo: OffersRepository,
        compositeDisposable: CompositeDisposable
    ): HomeViewModelFactory {
        return HomeViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the HomeDeliveryApi implementation from its annotated interface at
        // runtime.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

}
