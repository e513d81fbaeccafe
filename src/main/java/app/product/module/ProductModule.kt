/*
 * Supplies the Dagger bindings for the product list: a Retrofit web service, a preferences-backed
 * local source, a remote source and repository built on those, and the view-model factory. Each
 * repository-level binding takes the one below it as a parameter, so Dagger builds them bottom up
 * from preferences, Retrofit and Gson.
 */
package app.product.module

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.cart.presenter2.CartPresenter
import app.cart.presenter2.CartRepository
import app.cart.presenter2.LocalDataSource
import app.cart.presenter2.ProductRepository
import app.cart.presenter2.RemoteDataSource
import app.cart.presenter2.SharedPreferencesLocalDataSource
import homedelivery.productlist.viewmodel.ProductListViewModelFactory
import com.google.gson.Gson
import com.symelor.data.cart.AddressRepository
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProductModule {

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService =
        retrofit.create(HomeDeliveryWebService::class.java)

    /**
     * Hands out the AddressRepository object itself; nothing is constructed here.
     */
    @Provides
    fun provideLocationProvider(): AddressRepository = AddressRepository

    @Provides
    fun provideLocalDataSource(sharedPreferences: SharedPreferences): LocalDataSource =
        SharedPreferencesLocalDataSource(sharedPreferences)

    /**
     * CartRepository is the RemoteDataSource implementation bound here, built from the address
     * provider, preferences, web service and Gson.
     */
    @Provides
    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        locationProvider: AddressRepository,
        gson: Gson
    ): RemoteDataSource = CartRepository(locationProvider, preferences, webService, gson)

    /**
     * CartPresenter is the ProductRepository bound here, wired with both data sources, the
     * scheduler provider and a subscription container.
     */
    @Provides
    fun provideRepository(
        context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        pref: SharedPreferences,
        remoteConfig: RemoteConfig,
        gson: Gson,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): ProductRepository =
        CartPresenter(context, local, remote, pref, remoteConfig, gson, schedulerProvider, compositeDisposable)

    @Provides
    fun provideViewModelFactory(
        repo: ProductRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): ProductListViewModelFactory =
        ProductListViewModelFactory(repo, compositeDisposable)

    /**
     * Unscoped, so Dagger calls this on every request and the repository and the factory each
     * receive their own container.
     */
    @Provides
    fun provideCompositeDisposable(): io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
}
