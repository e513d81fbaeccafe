/*
 * Wires the home-delivery objects through plain factory methods. Retrofit yields HomeDeliveryApi,
 * which backs a CartRepository used as the DeliveryRemoteService, and prefs plus
 * PreferenceChangeNotifier back SharedPrefsDeliveryLocalStore. The local store and remote service
 * both feed SpecialOffersStore as the DeliveryRepository, which in turn feeds
 * OffersViewModelFactory. The local store, repository and factory each take a CompositeDisposable,
 * so passing them one instance ties all their subscriptions to a single dispose call.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import app.cart2.CartRepository
import app.cart2.DeliveryLocalStore
import app.cart2.DeliveryRemoteService
import app.cart2.DeliveryRepository
import app.cart2.SharedPrefsDeliveryLocalStore
import app.cart2.SpecialOffersStore
import app.homedelivery.offers.viewmodel.OffersViewModelFactory
import app.network.SchedulerProvider
import retrofit2.Retrofit
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository

class HomeDeliveryModule {

    /**
     * Returns a new composite on every call, so callers must pass the same instance along to share
     * one lifetime.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideLocationProvider(): AddressRepository {
        // AddressRepository is a Kotlin object, so every call returns the same singleton.
        return AddressRepository
    }

    fun provideLocalStore(
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        preferences: SharedPreferences,
        compositeDisposable : CompositeDisposable,
    ): DeliveryLocalStore {
        return SharedPrefsDeliveryLocalStore(preferences, sharedPreferencesListenerImpl, compositeDisposable)

    }

    fun provideRemoteService(
        homeDeliveryWebService: HomeDeliveryApi,
        preferences: SharedPreferences,
        gson: Gson,
        deliveryLocationProvider: AddressRepository,
    ): DeliveryRemoteService {
        // CartRepository takes the location provider before Gson, unlike this method's parameter
        // order.
        return CartRepository(homeDeliveryWebService, preferences, deliveryLocationProvider, gson)
    }

    fun provideRepository(
        context: Context,
        local: DeliveryLocalStore,
        remote: DeliveryRemoteService,
        schedulerProvider: SchedulerProvider,
        preferences: SharedPreferences,
        compositeDisposable : CompositeDisposable,
    ): DeliveryRepository {
        return SpecialOffersStore(
            context,
            local,
            remote,
            preferences,
            schedulerProvider = schedulerProvider,
            compositeDisposable = compositeDisposable
        )
    }

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit builds the implementation from the interface's annotations each time this is
        // called.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideViewModelFactory(repo: DeliveryRepository, compositeDisposable: CompositeDisposable): OffersViewModelFactory = OffersViewModelFactory(repo, compositeDisposable)

}
