/*
 * Dagger module that wires the cart and search graph. Retrofit builds HomeDeliveryApi, and
 * CartRepository2 serves as the RemoteDataSource while CartLocalDataSourceImpl is the local
 * source. StoreSearchHost combines both as the CartRepository, and SearchViewModelFactory receives
 * it. No provider carries a scope annotation, so each injection builds a new instance, except
 * AddressRepository, which always returns the same shared instance.
 */
package app.shop.di2

import android.content.Context
import android.content.SharedPreferences
import app.cart.data8.CartLocalDataSource
import app.cart.data8.CartLocalDataSourceImpl
import app.cart.data8.CartRepository
import app.cart.data8.CartRepository2
import com.symelor.shop.search.data.StoreSearchHost
import app.cart.data8.RemoteDataSource
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import shop.search.viewmodel.SearchViewModelFactory

@Module
class HomeDeliveryModule {

    /**
     * Unscoped, so the local source, the repository and the view model factory each get their own
     * CompositeDisposable; disposing one leaves subscriptions held in the others running.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Hands back the existing AddressRepository.instance rather than constructing a new
     * repository.
     */
    @Provides
    fun provideLocationProvider(): AddressRepository = AddressRepository.instance

    @Provides
    fun provideLocalDataSource(preferences: SharedPreferences,
                               sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                               compositeDisposable: CompositeDisposable): CartLocalDataSource =
            CartLocalDataSourceImpl(preferences, sharedPreferencesListenerImpl, compositeDisposable)

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi = retrofit.create(HomeDeliveryApi::class.java)

    /**
     * The constructor takes the location provider before the web service, the reverse of this
     * provider's parameter order.
     */
    @Provides
    fun provideRemoteDataSource(preferences: SharedPreferences,
                                webService: HomeDeliveryApi,
                                locationProvider: AddressRepository,
                                gson : Gson): RemoteDataSource = CartRepository2(preferences, locationProvider, webService, gson)

    /**
     * Every CartRepository request yields a new StoreSearchHost unless the component adds a
     * scope.
     */
    @Provides
    fun provideRepository(
            context: Context,
            sharedPreferences: SharedPreferences,
            local: CartLocalDataSource,
            remote: RemoteDataSource,
            schedulerProvider: SchedulerProvider,
            compositeDisposable: CompositeDisposable): CartRepository =
            StoreSearchHost(context, sharedPreferences, local, remote, schedulerProvider, compositeDisposable)

    /**
     * The factory gets a separate CompositeDisposable from the one given to the repository and
     * local source.
     */
    @Provides
    fun provideViewModelFactory(repo: CartRepository, compositeDisposable: CompositeDisposable): SearchViewModelFactory =
            SearchViewModelFactory(repo, compositeDisposable)
}
