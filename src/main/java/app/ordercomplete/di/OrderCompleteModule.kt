/*
 * Builds the order screen's object graph. Retrofit yields the API services, which feed
 * OrderRepositoryImpl as the RemoteDataSource, while preferences and the change notifier feed
 * SharedPrefsLocalDataSource as the LocalCountSource. Both sources then go into
 * OrderRepositoryImpl2, which is handed out as the OrderCompleteRepository and finally wrapped in
 * an OrderDetailsViewModelFactory. A CompositeDisposable reaches the local source, the repository
 * and the factory as a parameter, so disposing one instance cuts every subscription added to it.
 */
package app.ordercomplete.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.analytics.order.LocalCountSource
import app.analytics.order.OrderCompleteRepository
import app.analytics.order.OrderRepositoryImpl
import app.analytics.order.OrderRepositoryImpl2
import app.analytics.order.RemoteDataSource
import app.analytics.order.SharedPrefsLocalDataSource
import app.order.details.viewmodel.OrderDetailsViewModelFactory
import app.payment.PaymentLauncher
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offers.OffersApi
import com.symelor.data.payment.api.RazorpayApi
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class OrderCompleteModule {

    /**
     * Returns a fresh CompositeDisposable on every call; consumers share subscriptions only when
     * they are handed the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideOrderCompleteViewModelFactory(repo: OrderCompleteRepository, compositeDisposable: CompositeDisposable): OrderDetailsViewModelFactory {
        return OrderDetailsViewModelFactory(repo, compositeDisposable)
    }

    /**
     * AddressRepository is an object, so every caller gets the same instance.
     */
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository
    }

    fun provideLocalDataSource(compositeDisposable: CompositeDisposable,
                               sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                               prefs: SharedPreferences): LocalCountSource {
        return SharedPrefsLocalDataSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)
    }

    /**
     * Retrofit's create builds a proxy implementing the interface from its annotations, using this
     * Retrofit's base URL and converters.
     */
    fun provideOffersWebService(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    /**
     * Returns the single PaymentLauncher object rather than building one.
     */
    fun provideDefaultConfig(): PaymentLauncher {
        return PaymentLauncher
    }

    fun providePaymentsWebService(retrofit: Retrofit): RazorpayApi {
        return retrofit.create(RazorpayApi::class.java)
    }

    fun provideRemoteDataSource(service: HomeDeliveryApi,
                                storesWebService: StoreApi,
                                paymentsWebService: RazorpayApi,
                                offersWebService: OffersApi,
                                preferences: SharedPreferences,
                                gson: Gson,
                                deliveryLocationProvider: AddressRepository): RemoteDataSource {
        // The constructor takes offersWebService before preferences and paymentsWebService, unlike
        // this method's parameter order, so match positions when changing either.
        return OrderRepositoryImpl(service, storesWebService, offersWebService,
                preferences, paymentsWebService, deliveryLocationProvider, gson)
    }

    fun provideRepository(context: Context,
                          local: LocalCountSource,
                          remote: RemoteDataSource,
                          sharedPreferences: SharedPreferences,
                          scheduler: SchedulerProvider,
                          gson: Gson,
                          remoteConfig: RemoteConfig,
                          compositeDisposable: CompositeDisposable): OrderCompleteRepository {
        // sharedPreferences goes seventh here, after remoteConfig, though it is fourth among this
        // method's parameters.
        return OrderRepositoryImpl2(context, local, remote, scheduler, gson, remoteConfig, sharedPreferences, compositeDisposable)
    }

    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java)
    }

    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

}
