/*
 * Dagger module that wires the cart data stack. Retrofit builds the web service, which feeds the
 * remote source together with preferences and Gson. Preferences and the change notifier feed the
 * local source. Both sources go into the repository, which the badges view model factory then
 * receives. No binding here carries a scope annotation, so Dagger builds new objects for each
 * injection.
 */
package homedelivery.productlist.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.cart4.CartLocalDataSource
import app.cart4.CartRepository
import app.cart4.CartRepositoryImpl
import app.cart4.ProductWebDataSource
import app.cart4.CartRepository2 as ProductWebDataSourceImpl
import app.cart4.SharedPrefsCartLocalDataSource
import app.homedelivery.badges.viewmodel.BadgesViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ProductListModule {

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService {
        return retrofit.create(HomeDeliveryWebService::class.java)
    }

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        // Because this binding is unscoped, the local source, the repository and the factory below
        // each receive their own CompositeDisposable.
        return CompositeDisposable()
    }

    @Provides
    fun provideCartLocalDataSource(
        prefs: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): CartLocalDataSource {
        // SharedPrefsCartLocalDataSource adds one preference-listener subscription to this
        // disposable on every observe call.
        return SharedPrefsCartLocalDataSource(prefs, sharedPreferencesListenerImpl,compositeDisposable)
    }

    @Provides
    fun provideCartRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        gson: Gson
    ): ProductWebDataSource {
        return ProductWebDataSourceImpl(preferences, webService,  gson)
    }

    @Provides
    fun provideCartRepository(
        context: Context,
        local: CartLocalDataSource,
        pref: SharedPreferences,
        remoteConfig: RemoteConfig,
        gson: Gson,
        remote: ProductWebDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository {
        // Arguments are positional and follow the constructor's order, not this method's parameter
        // order.
        return CartRepositoryImpl(
            context,
            pref,
            remoteConfig,
            gson,
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )
    }

    @Provides
    fun provideViewModelFactory(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
        ): BadgesViewModelFactory {
        return BadgesViewModelFactory(repo, compositeDisposable)
    }
}
