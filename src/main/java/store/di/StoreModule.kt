/*
 * Builds the store feature's objects. A Retrofit StoreApi feeds the remote data source, and
 * SharedPreferences with the change notifier feed the local one. Both sources go into a
 * StoreDetailsPresenter, returned as the StoreRepository, which in turn feeds the view-model
 * factory. Whether one CompositeDisposable is shared depends on how callers reuse
 * provideDisposables.
 */
package store.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.shop.store.LocalStoreDataSource
import app.shop.store.RemoteStoreDataSource
import app.shop.store.SharedPreferencesLocalStore
import app.shop.store.StoreDetailsPresenter
import app.shop.store.StoreRemoteDataSource
import app.shop.store.StoreRepository
import app.store.viewmodel.StoreViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class StoreModule {

    /**
     * Each call makes a fresh composite. Objects share one only if the same instance is passed to
     * each of them.
     */
    fun provideDisposables() = CompositeDisposable()

    /**
     * Returns the AddressRepository object itself, so every caller gets the same instance.
     */
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository

    fun provideLocalStore(sharedPreferences: SharedPreferences, sharedPreferencesListenerImpl: PreferenceChangeNotifier, compositeDisposable: CompositeDisposable): LocalStoreDataSource =
            SharedPreferencesLocalStore(sharedPreferences, sharedPreferencesListenerImpl, compositeDisposable)

    fun provideRemoteStore(storesWebService: StoreApi, sharedPreferences: SharedPreferences, deliveryLocationProvider: AddressRepository, gson: Gson): RemoteStoreDataSource =
            StoreRemoteDataSource(storesWebService, sharedPreferences, deliveryLocationProvider, gson)


    fun provideStoreRepository(
            context: Context,
            local: LocalStoreDataSource,
            remote: RemoteStoreDataSource,
            schedulerProvider: SchedulerProvider,
            compositeDisposable: CompositeDisposable,
            remoteConfig: RemoteConfig,
            gson: Gson): StoreRepository {
        // The repository is implemented by StoreDetailsPresenter, which receives the local and
        // remote sources along with scheduling and config.
        return StoreDetailsPresenter(context, local, remote, schedulerProvider, compositeDisposable, remoteConfig, gson)
    }

    fun provideViewModelFactory(repo: StoreRepository, compositeDisposable: CompositeDisposable): StoreViewModelFactory {
        return StoreViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Retrofit generates the implementation from the StoreApi interface's annotated methods.
     */
    fun provideStoresWebService(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)
}
