/*
 * Manual wiring for the home delivery cart. It builds the local and remote cart sources, combines
 * them into the cart repository, and wraps that repository in a ViewModel factory. Each
 * provideCompositeDisposable call makes a new composite. Callers must pass the same instance to
 * the local source, the repository and the factory if their subscriptions are to be disposed
 * together.
 */
package app.homedelivery.di2

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.cart.data7.CartLocalSource
import app.cart.data7.CartRemoteSource
import app.cart.data7.CartRepository2 as CartRemoteSourceImpl
import app.cart.data7.CartRepository
import app.main.feature.homedelivery.cart.data.CartRepositoryImpl
import app.cart.data7.PreferencesCartLocalSource
import app.cart.viewmodel4.ViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class HomeDeliveryModule {

    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Returns the shared AddressRepository instance rather than creating a new one.
     */
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository.instance

    fun provideCartLocalSource(
        prefs: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): CartLocalSource = PreferencesCartLocalSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)

    /**
     * Arguments reach the constructor in the order preferences, location provider, web service,
     * gson, which differs from this method's parameter order.
     */
    fun provideCartRemoteSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        deliveryLocationProvider: AddressRepository,
        gson: Gson
    ): CartRemoteSource =
        CartRemoteSourceImpl(
            preferences,
            deliveryLocationProvider,
            webService,
            gson)

    /**
     * The CartRepositoryImpl constructor takes the local source, prefs, config and gson before the
     * remote source, scheduler provider and composite.
     */
    fun provideCartRepository(
        context: Context,
        local: CartLocalSource,
        remote: CartRemoteSource,
        schedulerProvider: SchedulerProvider,
        pref: SharedPreferences,
        remoteConfig: RemoteConfig,
        gson: Gson,
        compositeDisposable: CompositeDisposable
    ): CartRepository {
        return CartRepositoryImpl(
            context,
            local,pref,remoteConfig,
            gson,
            remote, schedulerProvider,compositeDisposable
        )
    }

    fun providePresenter(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ) = ViewModelFactory(
        repo,
        compositeDisposable
    )

    /**
     * Retrofit builds the HomeDeliveryApi implementation from the interface's annotations.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService =
        retrofit.create(HomeDeliveryWebService::class.java)



}
