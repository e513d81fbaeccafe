/*
 * Dagger module that wires the coupon feature. Retrofit builds three API interfaces, each held as
 * a singleton. A CartRepository combines them with preferences, Gson and the address repository to
 * serve as OffersRemoteSource. A CartOffersPresenter wraps that source as the singleton
 * CouponRepository, and an unscoped ViewModelFactory is built from that repository.
 */
package coupon.shop.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offers.OffersApi
import com.symelor.data.store.api.StoreApi
import app.cart.offers.CartOffersPresenter
import app.cart.offers.CartRepository
import app.cart.offers.CouponRepository
import app.cart.offers.OffersRemoteSource
import app.favourite.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CouponModule {

    /**
     * Unscoped, so each injection point gets a new CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @Singleton
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // retrofit.create builds a proxy that implements the interface, and @Singleton keeps one
        // per component so all consumers share it.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    @Singleton
    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOffersWebService(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    /**
     * Unscoped, so each request builds a new CartRepository, while the singleton CouponRepository
     * keeps only the one it got when first created.
     */
    @Provides
    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        storesWebService: StoreApi,
        gson: Gson,
        offersWebService: OffersApi
    ): OffersRemoteSource {
        // AddressRepository comes from its static instance rather than the graph, so it cannot be
        // swapped through this module.
        return CartRepository(
            webService,
            preferences,
            storesWebService,
            AddressRepository.instance,
            gson,
            offersWebService
        )
    }

    /**
     * The singleton keeps the CompositeDisposable it received at first creation, while ViewModelFactory below
     * receives its own new instance.
     */
    @Provides
    @Singleton
    fun provideRepository(
        context: Context,
        remote: OffersRemoteSource,
        scheduler: SchedulerProvider,
        gson: Gson, preferences: SharedPreferences,
        remoteConfig: RemoteConfig,
        compositeDisposable: CompositeDisposable
    ): CouponRepository {
        // Arguments are positional, so this order, with remoteConfig third and scheduler fifth,
        // must follow CartOffersPresenter's constructor and not this method's parameter order.
        return CartOffersPresenter(context, remote,remoteConfig, gson, scheduler, preferences,compositeDisposable)
    }

    @Provides
    fun provideCouponUseCase(repo: CouponRepository, compositeDisposable: CompositeDisposable): ViewModelFactory {
        return ViewModelFactory(repo, compositeDisposable)
    }
}
