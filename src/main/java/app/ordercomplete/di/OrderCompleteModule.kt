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
import com.symelor.core.utils.SharedPreferencesListenerImpl
import com.symelor.data.homedelivery.api.HomeDeliveryWebService
import com.symelor.data.homedelivery.location.DeliveryLocationProvider
import com.symelor.data.offers.OffersWebService
import com.symelor.data.payment.api.PaymentsWebService
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class OrderCompleteModule {

    /**
     * Returns a new CompositeDisposable on every call. Disposing one ends every subscription added
     * to it, including those made by the local source and repository it is passed to.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideOrderCompleteViewModelFactory(repo: OrderCompleteRepository, compositeDisposable: CompositeDisposable): OrderDetailsViewModelFactory {
        return OrderDetailsViewModelFactory(repo, compositeDisposable)
    }

    /**
     * DeliveryLocationProvider is an object, so every caller gets the same instance.
     */
    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        return DeliveryLocationProvider
    }

    fun provideLocalDataSource(compositeDisposable: CompositeDisposable,
                               sharedPreferencesListenerImpl: SharedPreferencesListenerImpl,
                               prefs: SharedPreferences): LocalCountSource {
        return SharedPrefsLocalDataSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)
    }

    /**
     * Each service is created from the Retrofit instance passed in, so it uses that instance's
     * base URL and converters.
     */
    fun provideOffersWebService(retrofit: Retrofit): OffersWebService {
        return retrofit.create(OffersWebService::class.java)
    }

    /**
     * PaymentLauncher is an object too, and the same instance is returned each time.
     */
    fun provideDefaultConfig(): PaymentLauncher {
        return PaymentLauncher
    }

    fun providePaymentsWebService(retrofit: Retrofit): PaymentsWebService {
        return retrofit.create(PaymentsWebService::class.java)
    }

    fun provideRemoteDataSource(service: HomeDeliveryWebService,
                                storesWebService: StoreApi,
                                paymentsWebService: PaymentsWebService,
                                offersWebService: OffersWebService,
                                preferences: SharedPreferences,
                                gson: Gson,
                                deliveryLocationProvider: DeliveryLocationProvider): RemoteDataSource {
        // OrderRepositoryImpl takes offersWebService before preferences and paymentsWebService
        // after them, with gson last. Keep that order if either signature changes.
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
        // sharedPreferences goes after remoteConfig here, not in this method's parameter order.
        return OrderRepositoryImpl2(context, local, remote, scheduler, gson, remoteConfig, sharedPreferences, compositeDisposable)
    }

    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java)
    }

    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryWebService {
        return retrofit.create(HomeDeliveryWebService::class.java)
    }

}
