/*
 * Dagger bindings for the favorites feature. A Retrofit-created FavoriteApi feeds the web source,
 * an AppDbInitializer feeds the local source, and both sources go into the repository. The
 * database, the two sources and the API are singleton-scoped, while the repository and
 * CompositeDisposable are unscoped, so each injection of the repository yields a new repository
 * with its own disposable container.
 */
package favorites.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.favorite.api.FavoriteApi
import com.symelor.data.startup.AppDbInitializer
import dagger.Module
import dagger.Provides
import favorites.data.FavoritesDbSource
import favorites.data.FavoritesLocalSource
import favorites.data.FavoritesRemoteSource
import favorites.data.FavoritesRepository
import favorites.data.FavoritesRepositoryImpl
import favorites.data.FavoritesWebSource
import javax.inject.Singleton
import retrofit2.Retrofit
@Module
class FavoritesModule {

    @Singleton
    @Provides
    fun provideFavoritesDb(context: Context): AppDbInitializer{
        return AppDbInitializer(context)
    }

    @Singleton
    @Provides
    fun provideFavoritesLocalSource(favoritesDb: AppDbInitializer, preferences: SharedPreferences,scheduler: SchedulerProvider): FavoritesLocalSource {
        return FavoritesDbSource(favoritesDb, preferences, scheduler)
    }

    @Singleton
    @Provides
    fun provideFavoritesRemoteSource(favoriteApi: FavoriteApi, preferences: SharedPreferences, gson: Gson): FavoritesRemoteSource {
        return FavoritesWebSource( favoriteApi,preferences, gson)
    }

    /**
     * Unscoped, so every repository built gets its own container, and disposing one leaves other
     * repositories' requests running.
     */
    @Provides
    fun provideCompositeDisposable() = io.reactivex.disposables.CompositeDisposable()

    /**
     * The cast fixes the inferred return type, so Dagger binds this provider to
     * FavoritesRepository rather than to FavoritesRepositoryImpl.
     */
    @Provides
    fun provideFavoritesRepository(local:FavoritesLocalSource,
                                    remote: FavoritesRemoteSource,
                                    scheduler : SchedulerProvider,
                                    compositeDisposable: io.reactivex.disposables.CompositeDisposable) =
        FavoritesRepositoryImpl(local,remote,scheduler,compositeDisposable) as FavoritesRepository

    @Singleton
    @Provides
    fun provideWebService(retrofit: Retrofit): FavoriteApi = retrofit.create(FavoriteApi::class.java)


}
