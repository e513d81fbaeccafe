/*
 * Dagger module that wires the cart home screen. Retrofit builds the delivery API, which feeds the
 * remote cart source. Shared preferences and a change notifier feed the local summary source. Both
 * sources, the context and a scheduler go into CartPresenter, which is bound as CartRepository and
 * handed to HomeViewModelFactory. No binding here carries a scope.
 */
package app.cart.home.di

import android.content.Context
import android.content.SharedPreferences
import app.cart.repository.CartPresenter
import app.cart.repository.CartRepository
import app.cart.repository.LocalCartDataSource
import app.cart.repository.CartRepository2
import app.cart.repository.RemoteCartDataSource
import app.cart.repository.SharedPrefsCartDataSource
import app.home.viewmodel.HomeViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@dagger.Module
class HomeModule {

    /**
     * Unscoped, so Dagger calls this for every request: the local source, the repository and the
     * factory each get a separate CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideLocalDataSource(
        prefs: SharedPreferences,
        listener: PreferenceChangeNotifier,
        composite: CompositeDisposable): LocalCartDataSource {
        return SharedPrefsCartDataSource(prefs, listener, composite)
    }

    @Provides
    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson): RemoteCartDataSource {
        // AddressRepository is passed as a value here rather than injected as a parameter.
        return CartRepository2(webService, AddressRepository, preferences, gson)
    }

    @Provides
    fun provideCartRepository(
        context: Context,
        sharedPreferences: SharedPreferences,
        local: LocalCartDataSource,
        remote: RemoteCartDataSource,
        scheduler: SchedulerProvider,
        composite: CompositeDisposable): CartRepository {
        // CartPresenter is the implementation bound to the CartRepository interface.
        return CartPresenter(context, sharedPreferences, local, remote, scheduler, composite)
    }

    @Provides
    fun provideHomeViewModel(repository: CartRepository, composite: CompositeDisposable): HomeViewModelFactory {
        return HomeViewModelFactory(repository, composite)
    }

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the implementation from the interface's annotated methods.
        return retrofit.create(HomeDeliveryApi::class.java)
    }


}
