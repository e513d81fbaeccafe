/*
 * Dagger bindings for the favourites feature. They wire the Retrofit-created API, shared
 * preferences, AddressRepository and Gson into the remote source, that source into the repository,
 * and the repository into the view model factory.
 */
package app.favourites.di

import android.content.SharedPreferences
import app.favourites.data.FavouritesRemoteDataSource
import app.favourites.data.FavouritesRemoteSource
import app.favourites.data.FavouritesRepository
import app.favourites.data.FavouritesRepositoryImpl
import app.favourites.viewmodel2.FavouriteViewModelFactory
import com.google.gson.Gson
import com.symelor.data.cart.AddressRepository
import com.symelor.data.favorite.api.FavoriteApi
import app.network.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class FavouritesModule {
    /**
     * This binding is unscoped, so each request gets a new instance. The repository and the
     * factory built here therefore receive separate CompositeDisposables.
     */
    @Provides
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Supplies the AddressRepository object itself rather than constructing one.
     */
    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository

    /**
     * Exposes the concrete data source only through the FavouritesRemoteSource interface.
     */
    @Provides
    fun provideFavouritesRemoteSource(webService: FavoriteApi,
                                      sharedPreferences: SharedPreferences,
                                      deliveryLocationProvider: AddressRepository,
                                      gson: Gson): FavouritesRemoteSource =
            FavouritesRemoteDataSource(webService, sharedPreferences, deliveryLocationProvider, gson)

    /**
     * Bound to the interface, so consumers depend only on FavouritesRepository.
     */
    @Provides
    fun provideFavouritesRepository(remote: FavouritesRemoteSource,
                                    schedulerProvider: SchedulerProvider,
                                    compositeDisposable: CompositeDisposable): FavouritesRepository {
        return FavouritesRepositoryImpl(remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    fun provideFavouritesFactory(repo: FavouritesRepository,
                                 compositeDisposable: CompositeDisposable):
            FavouriteViewModelFactory {
        return FavouriteViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Retrofit generates the FavoriteApi implementation from its annotated interface.
     */
    @Provides
    fun provideFavouritesWebService(retrofit: Retrofit): FavoriteApi = retrofit.create(FavoriteApi::class.java)
}
