/*
 * Builds the best-deals dependency graph. The remote source is made from preferences, the store
 * API and the address provider; the local source reads cart counts; the repository combines the
 * two; and a view-model factory is built from the repository. Providers return interface types, so
 * consumers depend only on the contracts. Sharing one CompositeDisposable across the repository,
 * local source and factory depends on the caller passing the same instance to each.
 */
package app.bestdeals.view

import android.content.Context
import android.content.SharedPreferences
import app.bestdeals.repository.BestDealsLocalSource
import app.bestdeals.repository.BestDealsRemoteSource
import app.bestdeals.repository.BestDealsRemoteSourceImpl
import app.bestdeals.repository.BestDealsRepository
import app.bestdeals.repository.BestDealsRepositoryImpl
import app.bestdeals.repository.CartCountLocalSource
import app.stores.bestrated.viewmodel.BestRatedViewModelFactory
import com.google.gson.Gson
import app.network.SchedulerProvider
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class BestDealsModule {

    fun provideRepository(
        context: Context,
        local: BestDealsLocalSource,
        remote: BestDealsRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
    ) =
        BestDealsRepositoryImpl(context, local, remote, schedulerProvider, compositeDisposable) as BestDealsRepository

    fun provideLocalSource(
        preferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable,
    ) =
        CartCountLocalSource(preferences, sharedPreferencesListenerImpl, compositeDisposable) as BestDealsLocalSource

    fun provideRemoteSource(
        preferences: SharedPreferences,
        webService: StoreApi,
        locationProvider: AddressRepository,
        gson: Gson,
    ) =
        BestDealsRemoteSourceImpl(preferences, locationProvider, webService, gson) as BestDealsRemoteSource

    /**
     * Retrofit generates the StoreApi implementation from its annotated interface.
     */
    fun provideStoresWebService(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)

    /**
     * Returns the AddressRepository object itself rather than creating a new instance.
     */
    fun provideLocationProvider() = AddressRepository

    fun provideCompositeDisposable() = CompositeDisposable()

    fun providePresenter(
        repo: BestDealsRepository,
        compositeDisposable: CompositeDisposable,
    ): BestRatedViewModelFactory {
        // The factory receives the repository together with the disposable passed in here.
        return BestRatedViewModelFactory(repo, compositeDisposable)

    }

}
