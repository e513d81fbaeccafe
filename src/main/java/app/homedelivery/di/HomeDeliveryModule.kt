/*
 * Wires the home delivery cart graph through provider methods. Preferences and a change notifier
 * feed the local source. Retrofit yields the API, which joins preferences, the address repository
 * and Gson in the remote source. Both sources, a scheduler provider and a context build the
 * repository. The repository and the composite then build the search screen's view model factory.
 */
package app.homedelivery.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart.data5.CartRepository
import app.cart.data5.HomeDeliveryRepository
import app.cart.data5.LocalDataSource
import app.cart.data5.RemoteDataSource
import app.cart.data5.SearchCartRepository
import app.cart.data5.SharedPrefsLocalDataSource
import app.search.viewmodel.SearchViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class HomeDeliveryModule {

    /**
     * Each call returns a new composite, so components meant to share disposal must all be given
     * the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideRepository(
        context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): HomeDeliveryRepository =
        SearchCartRepository(
            context, local, remote,
            schedulerProvider, compositeDisposable
        )

    fun provideLocalDataSource(
        preferences: SharedPreferences, sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): LocalDataSource = SharedPrefsLocalDataSource(
        preferences, sharedPreferencesListenerImpl,
        compositeDisposable
    )

    fun provideViewModelFactory(
        repo: HomeDeliveryRepository,
        compositeDisposable: CompositeDisposable
    ): SearchViewModelFactory =
        SearchViewModelFactory(repo, compositeDisposable)

    /**
     * Retrofit generates the HomeDeliveryApi implementation at runtime from the interface.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi = retrofit.create(HomeDeliveryApi::class.java)

    fun provideRemoteDataSource(preferences: SharedPreferences,
                                webService: HomeDeliveryApi,locationProvider: AddressRepository,
                                gson :Gson):RemoteDataSource{
        return CartRepository(preferences,locationProvider, webService, gson)
    }

    fun provideLocationProvider(): AddressRepository{
        // AddressRepository is referenced as an object, so every call returns the same instance.
        return AddressRepository
    }
}
