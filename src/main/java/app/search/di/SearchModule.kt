/*
 * Builds the search stack by hand, with each provider taking its dependencies as parameters.
 * Retrofit yields the HomeDeliveryApi. That API, with preferences, the AddressRepository instance
 * and Gson, forms the remote source. The remote source feeds the local suggestion repository,
 * which backs the view model factory, so the providers must be called in that order.
 */
package app.search.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.search.repository.SearchLocalSource
import app.search.repository.SearchRemoteSource
import app.search.repository.SearchRepositoryImpl
import app.search.repository.SearchSuggestionRepository
import app.cart.viewmodel3.CartViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class SearchModule {

    fun provideSearchViewModelFactory(repo: SearchLocalSource, compositeDisposable: CompositeDisposable): CartViewModelFactory {
        return CartViewModelFactory(repo, compositeDisposable)
    }

    fun provideSearchLocal(
        context: Context,
        remote: SearchRemoteSource,
        schedulerProvider: SchedulerProvider,
        remoteConfig: RemoteConfig,
        compositeDisposable: CompositeDisposable
    ): SearchLocalSource {
        return SearchSuggestionRepository(
            context,
            remote,
            schedulerProvider,
            remoteConfig,
            compositeDisposable
        )
    }

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideSearchRemote(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        locationProvider: AddressRepository,
        gson: Gson
    ): SearchRemoteSource {
        // SearchRepositoryImpl takes the location provider before the web service, so the argument
        // order differs from this method's parameters.
        return SearchRepositoryImpl(preferences, locationProvider, webService, gson)
    }

    fun provideLocationProvider(): AddressRepository {
        return AddressRepository.instance
    }

    /**
     * Each call returns a new container, and objects handed the same instance share its disposal.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()

    }

}
