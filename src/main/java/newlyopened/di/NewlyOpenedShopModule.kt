/*
 * Supplies the newly opened stores data layer to Dagger. The local and remote sources feed the
 * repository, which in turn feeds OffersViewModelFactory. The web service is built by Retrofit,
 * and the address source is taken from AddressRepository.instance.
 */
package newlyopened.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import newlyopened.data.LocalDataSource
import newlyopened.data.LocalDataSourceImpl
import newlyopened.data.NewlyOpenedShopRepository
import newlyopened.data.NewlyOpenedShopRepositoryImpl
import newlyopened.data.RemoteDataSource
import newlyopened.data.RemoteDataSourceImpl
import app.stores.offers.viewmodel2.OffersViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class NewlyOpenedShopModule {

    /**
     * Unscoped, so Dagger calls this for each request, and the local source, the repository and
     * the factory each get their own CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable() =
        CompositeDisposable()

    /**
     * Returns the existing AddressRepository.instance instead of building a new one.
     */
    @Provides
    fun provideLocationProvider(): AddressRepository =
        AddressRepository.instance

    @Provides
    fun provideLocalDataSource(preferences: SharedPreferences,
                               sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                               compositeDisposable: CompositeDisposable) : LocalDataSource =
        LocalDataSourceImpl(preferences, sharedPreferencesListenerImpl, compositeDisposable)

    /**
     * Arguments are passed in the constructor's order, with the address source placed before the
     * web service.
     */
    @Provides
    fun provideRemoteDataSource(preferences: SharedPreferences,
                                webService: StoreApi,
                                locationProvider: AddressRepository,
                                gson: Gson
    ) : RemoteDataSource =
        RemoteDataSourceImpl(preferences, locationProvider, webService, gson)

    /**
     * Also unscoped, so each injection site receives a new repository with its own cache and
     * subjects.
     */
    @Provides
    fun provideRepository(context: Context,
                          local: LocalDataSource,
                          remote: RemoteDataSource,
                          schedulerProvider: SchedulerProvider,
                          compositeDisposable: CompositeDisposable): NewlyOpenedShopRepository =
        NewlyOpenedShopRepositoryImpl(context, local, remote, schedulerProvider, compositeDisposable)

    /**
     * Provides an OffersViewModelFactory built from the repository and a disposable.
     */
    @Provides
    fun provideUseCase(repo: NewlyOpenedShopRepository, compositeDisposable: CompositeDisposable) =
        OffersViewModelFactory(repo, compositeDisposable)

    /**
     * Retrofit builds the StoreApi implementation from its annotated interface.
     */
    @Provides
    fun provideStoresWebService(retrofit: Retrofit) : StoreApi =
        retrofit.create(StoreApi::class.java)

}
