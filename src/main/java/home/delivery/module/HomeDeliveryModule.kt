/*
 * Builds the home-delivery order stack by hand, with no state kept between calls. Retrofit yields
 * a HomeDeliveryApi, which feeds OrderRemoteSourceImpl together with the address repository,
 * preferences and Gson. That remote source, a local source, a scheduler and a CompositeDisposable
 * make up OrderRepositoryImpl, which OrdersViewModelFactory then wraps. Each provider's parameters
 * set the order in which they must be called. Every call builds a new object, except
 * provideLocationProvider.
 */
package home.delivery.module

import android.content.SharedPreferences
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import app.network.SchedulerProvider
import app.orders.viewmodel.OrdersViewModelFactory
import home.delivery.order.OrderLocalSource
import home.delivery.order.OrderLocalSourceImpl
import home.delivery.order.OrderRemoteSource
import home.delivery.order.OrderRemoteSourceImpl
import home.delivery.order.OrderRepository
import home.delivery.order.OrderRepositoryImpl
import retrofit2.Retrofit

class HomeDeliveryModule {
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Returns the AddressRepository object itself rather than building one, so every caller gets
     * the same reference.
     */
    fun provideLocationProvider(): AddressRepository {
        return AddressRepository
    }

    fun provideLocalSource(): OrderLocalSource {
        return OrderLocalSourceImpl()
    }

    fun provideRemoteSource(
        homeDeliveryWebService: HomeDeliveryApi,
        deliveryLocationProvider: AddressRepository,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): OrderRemoteSource {
        return OrderRemoteSourceImpl(
            webService = homeDeliveryWebService,
            deliveryLocationProvider = deliveryLocationProvider,
            preferences = sharedPreferences,
            gson = gson
        )
    }

    /**
     * The repository adds each subscription it starts to the compositeDisposable passed here, so
     * disposing that instance ends them.
     */
    fun provideRepository(
        local: OrderLocalSource,
        remote: OrderRemoteSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): OrderRepository {
        return OrderRepositoryImpl(
            local = local,
            remote = remote,
            scheduler = scheduler,
            compositeDisposable = compositeDisposable
        )
    }

    fun provideDeliveryViewModel(
        repo: OrderRepository,
        compositeDisposable: CompositeDisposable
    ): OrdersViewModelFactory {
        return OrdersViewModelFactory(
            repository = repo,
            compositeDisposable = compositeDisposable
        )
    }

    /**
     * Retrofit builds the HomeDeliveryApi implementation from the interface's annotations, so the
     * base URL and converters come from the given Retrofit.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }
}
