/*
 * Dagger bindings for the cart screen. A SharedPreferences-backed local source and a network
 * remote source are built separately and then combined by CartRepositoryImpl2, which the view
 * model factory receives. Only the factory is scoped; every other binding is created anew on each
 * request.
 */
package app.syviria.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart.data3.CartLocalDataSource
import app.cart.data3.CartRemoteDataSource
import app.cart.data3.CartRepository
import app.cart.data3.CartRepository2
import app.cart.data3.CartRepositoryImpl
import app.cart.data3.CartRepositoryImpl2
import app.cart.viewmodel.CartViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class CartModule {

    /**
     * This binding is unscoped, so the local source, the repository and the factory each receive
     * their own CompositeDisposable instance.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    fun provideCartWebService(retrofit: Retrofit): HomeDeliveryApi =
        retrofit.create(HomeDeliveryApi::class.java)

    /**
     * CartRepository2 serves as the remote source, built from the preferences, the Retrofit
     * HomeDeliveryApi and Gson.
     */
    @Provides
    fun provideCartRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson
    ): CartRemoteDataSource {
        return CartRepository2(preferences, webService, gson)
    }

    @Provides
    fun provideCartLocalDataSource(
        sharedPreferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): CartLocalDataSource = CartRepositoryImpl(
        sharedPreferences,
        sharedPreferencesListenerImpl,
        compositeDisposable
    )

    /**
     * Combines the local and remote sources above with the context, the scheduler provider and a
     * fresh composite.
     */
    @Provides
    fun provideCartRepository(
        context: Context,
        local: CartLocalDataSource,
        remote: CartRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository = CartRepositoryImpl2(
        context,
        local,
        remote,
        schedulerProvider,
        compositeDisposable
    )

    /**
     * Created once per SyviRiaComponent instance.
     */
    @SyviRiaScope
    @Provides
    fun provideCartViewModelFactory(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ): CartViewModelFactory = CartViewModelFactory(repo, compositeDisposable)
}
