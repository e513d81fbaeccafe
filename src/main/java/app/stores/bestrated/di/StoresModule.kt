/*
 * Dagger bindings for the best-rated feature: the local and remote sources are wired into the
 * repository, and the repository into a view model factory. No provider carries a scope
 * annotation, so Dagger calls a provider again for each consumer; the local source, the repository
 * and the factory each receive their own CompositeDisposable.
 */
package app.stores.bestrated.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.stores.bestrated.data.BestRatedRepository
import app.stores.bestrated.data.BestRatedRepositoryImpl
import app.stores.bestrated.data.LocalDataSource
import app.stores.bestrated.data.LocalDataSourceImpl
import app.stores.bestrated.data.RemoteDataSource
import app.stores.bestrated.data.RemoteDataSourceImpl
import app.stores.offers.viewmodel.StoreOffersViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class StoresModule {

    /**
     * Unscoped, so disposing one of these instances leaves subscriptions held in the others
     * running.
     */
    @Provides
    fun provideCompositeDisposable(): io.reactivex.disposables.CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideLocationProvider(): AddressRepository {
        // AddressRepository is a Kotlin object returned itself, so every consumer shares the same
        // instance.
        return AddressRepository
    }

    @Provides
    fun provideLocalDataSource(
        preferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): LocalDataSource {
        return LocalDataSourceImpl(preferences, sharedPreferencesListenerImpl, compositeDisposable)
    }

    @Provides
    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: StoreApi,
        locationProvider: AddressRepository,
        gson: Gson
    ): RemoteDataSource {
        // The argument order differs from this method's parameters: the constructor takes the
        // location provider before the web service.
        return RemoteDataSourceImpl(
            preferences,
            locationProvider,
            webService,
            gson
        )
    }

    @Provides
    fun provideRepository(
        context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): BestRatedRepository {
        return BestRatedRepositoryImpl(
            context,
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )
    }

    @Provides
    fun provideViewModelFactory(
        repo: BestRatedRepository,
        compositeDisposable: CompositeDisposable
    ): StoreOffersViewModelFactory {
        return StoreOffersViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        // Retrofit builds a new StoreApi implementation on each call, using the injected
        // Retrofit's base URL and converters.
        return retrofit.create(StoreApi::class.java)
    }
}
