/*
 * Builds the cart data layer: a preference-backed local source, an API-backed remote source with
 * its Retrofit web service, the repository that combines them, and the product view model factory.
 * Each provider takes its dependencies as parameters, so the caller wires the graph. When the same
 * CompositeDisposable is passed to the local source, the repository and the factory, a single
 * dispose() ends all of their subscriptions.
 */
package homedelivery.cart.di

import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import homedelivery.cart.data.ApiCartDataSource
import homedelivery.cart.data.CartLocalDataSource
import homedelivery.cart.data.CartRemoteDataSource
import homedelivery.cart.data.CartRepository
import homedelivery.cart.data.CartRepositoryImpl
import homedelivery.cart.data.PrefsCartDataSource
import app.product.viewmodel2.ProductViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class CartModule {

    fun provideLocalDataSource(
        compositeDisposable: CompositeDisposable,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        prefs: SharedPreferences
    ): CartLocalDataSource = PrefsCartDataSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)

    /**
     * Each call returns a new container, so sharing subscriptions means passing one instance to
     * every provider.
     */
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideRemoteDataSource(
        homeDeliveryWebService: HomeDeliveryWebService,
        prefs: SharedPreferences,
        gson: Gson
    ): CartRemoteDataSource {
        return ApiCartDataSource(homeDeliveryWebService, prefs, gson)
    }

    fun provideCartRepository(
        local: CartLocalDataSource,
        remote: CartRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        remoteConfig: RemoteConfig,
        compositeDisposable: CompositeDisposable,
        sharedPreferences: SharedPreferences
    ): CartRepository = CartRepositoryImpl(
        local,
        remote,
        schedulerProvider,
        remoteConfig,
        compositeDisposable,
        sharedPreferences
    )

    fun provideCartUseCase(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ): ProductViewModelFactory {
        return ProductViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Retrofit generates the web service implementation from the interface at runtime.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService {
        return retrofit.create(HomeDeliveryWebService::class.java)
    }
}
