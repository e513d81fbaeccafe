/*
 * Builds the home delivery object graph: a CompositeDisposable, the Retrofit-created
 * HomeDeliveryApi, a SharedPreferences-backed local source, HomeDeliveryRepository2 as the remote
 * source, CartPresenter as the repository, and the cart view model factory. Every provide method
 * creates a new instance on each call. The local source, repository and factory share one
 * CompositeDisposable only if the caller passes the same object to each. Build order follows the
 * parameters: the web service before the remote source, both sources before the repository, and
 * the repository before the factory.
 */
package app.homedelivery.injection

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart.presenter.CartPresenter
import app.cart.presenter.HomeDeliveryLocalSource
import app.cart.presenter.HomeDeliveryRemoteSource
import app.cart.presenter.HomeDeliveryRepository
import app.cart.presenter.HomeDeliveryRepository2
import app.cart.presenter.SharedPreferencesLocalSource
import app.homedelivery.cart.viewmodel.CartViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class HomeDeliveryModule() {

    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the HomeDeliveryApi implementation from the interface at
        // runtime.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideLocalSource(
        prefs: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): HomeDeliveryLocalSource {
        return SharedPreferencesLocalSource(prefs, sharedPreferencesListenerImpl, compositeDisposable)
    }

    fun provideViewModelFactory(repo: HomeDeliveryRepository, compositeDisposable: CompositeDisposable) : CartViewModelFactory{
        return CartViewModelFactory(repo, compositeDisposable)
    }

    fun  provideRemoteSource(
        sharedPreferences: SharedPreferences,
        gson: Gson,
        homeDeliveryWebService: HomeDeliveryApi
    ): HomeDeliveryRemoteSource {
        // AddressRepository is referenced as a singleton object rather than constructed here.
        return HomeDeliveryRepository2(
            homeDeliveryWebService,
            AddressRepository,
            sharedPreferences,
            gson
        )
    }

    fun provideRepository(
        remote: HomeDeliveryRemoteSource,
        local: HomeDeliveryLocalSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        context: Context
    ): HomeDeliveryRepository {
        return CartPresenter(context, remote, local, scheduler, compositeDisposable)
    }
}
