/*
 * Dagger module wiring the places search stack. Retrofit yields the LocationApi, which feeds
 * PlacesRemoteImpl, then PlacesRepositoryImpl, then the view model factory. None of the provisions
 * is scoped, so Dagger builds a new object for each request.
 */
package app.places.di

import android.content.Context
import app.network.SchedulerProvider
import app.places.data.PlacesRemote
import app.places.data.PlacesRemoteImpl
import app.places.data.PlacesRepository
import app.places.data.PlacesRepositoryImpl
import app.places.viewmodel2.PlacesViewModelFactory
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
@Module
class PlacesModule {

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        // Retrofit generates the HTTP implementation from the annotated LocationApi interface.
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    fun providePlacesRemote(
        context: Context, addressWebService: LocationApi, gson : Gson
    ): PlacesRemote {
        return PlacesRemoteImpl(context, addressWebService, gson)
    }

    @Provides
    fun providePlacesRepository(
        remote: PlacesRemote,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): PlacesRepository {
        return PlacesRepositoryImpl(remote, schedulerProvider, compositeDisposable)
    }

    @Provides
    fun provideViewModelFactory(
        repo: PlacesRepository, compositeDisposable: CompositeDisposable
    ): PlacesViewModelFactory {
        return PlacesViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Because this is unscoped, the repository and the factory receive separate
     * CompositeDisposable instances.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()
}
