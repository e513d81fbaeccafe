/*
 * Factory methods that wire the feature together. They build the API from Retrofit, the local and
 * remote data sources, a repository backed by CartPresenter, and a view model factory. Each
 * CompositeDisposable parameter collects the subscriptions of the object it is handed to. For
 * example, the cart subscription of LocalCartDataSource lives in the composite given to
 * provideLocalDataSource, so the lifetime of that composite decides how long cart updates keep
 * flowing.
 */
package homedelivery.di

import android.content.Context
import android.content.SharedPreferences
import app.cart.ui.CartPresenter
import app.cart.ui.LocalCartDataSource
import app.cart.ui.PreviouslyOrderedLocalDataSource
import app.cart.ui.PreviouslyOrderedRemoteDataSource
import app.cart.ui.PreviouslyOrderedRemoteDataSourceImpl
import app.cart.ui.PreviouslyOrderedRepository
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import app.category.viewmodel.RepoViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class DeliveryModule {

    /**
     * Each call returns a new composite; objects share one only if the caller passes the same
     * instance to them.
     */
    fun provideDisposables(): CompositeDisposable = CompositeDisposable()

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi =
        retrofit.create(HomeDeliveryApi::class.java)

    fun provideLocalDataSource(
        prefs: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): PreviouslyOrderedLocalDataSource =
        LocalCartDataSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)

    fun provideViewModelFactory(
        repo: PreviouslyOrderedRepository,
        compositeDisposable: CompositeDisposable
    ): RepoViewModelFactory = RepoViewModelFactory(repo, compositeDisposable)

    /**
     * The address provider is not a parameter; it always uses AddressRepository.instance.
     */
    fun provideRemoteDataSource(
        sharedPreferences: SharedPreferences,
        gson: Gson,
        homeDeliveryWebService: HomeDeliveryApi
    ): PreviouslyOrderedRemoteDataSource =
        PreviouslyOrderedRemoteDataSourceImpl(
            homeDeliveryWebService,
            AddressRepository.instance,
            sharedPreferences,
            gson
        )

    /**
     * CartPresenter receives both data sources, the scheduler provider, the composite and the
     * context.
     */
    fun provideRepository(
        remote: PreviouslyOrderedRemoteDataSource,
        local: PreviouslyOrderedLocalDataSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        context: Context
    ): PreviouslyOrderedRepository =
        CartPresenter(context, remote, local, scheduler, compositeDisposable)
}
