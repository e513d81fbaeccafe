/*
 * Builds the cart feature's object graph through plain factory methods. Retrofit creates the API,
 * which feeds CartRepository as the remote source; SharedPreferences backs SessionStoreImpl; both
 * join a scheduler provider and a CompositeDisposable inside CartRepositoryImpl, which
 * CartViewModelFactory then receives. Each call makes a new CompositeDisposable, so the repository
 * and factory share one only if the caller passes the same instance to both.
 */
package e.h.h.selection.di

import android.content.Context
import android.content.SharedPreferences
import app.cart.data4.CartRepository
import app.cart.data4.CartRepositoryImpl
import app.cart.data4.HomeRemoteSource
import app.cart.data4.HomeRepository
import app.cart.data4.SessionStore
import app.cart.data4.SessionStoreImpl
import app.cart.viewmodel2.CartViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class HomeModule {

    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideLocationProvider(): AddressRepository {
        // AddressRepository is an object, so this returns that one shared instance rather than
        // constructing one.
        return AddressRepository
    }

    fun provideSessionStore(
        sharedPreferences: SharedPreferences
    ): SessionStore = SessionStoreImpl(sharedPreferences)

    fun provideRemoteSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        locationProvider: AddressRepository,
        gson: Gson
    ): HomeRemoteSource = CartRepository(locationProvider, preferences, webService, gson)

    fun provideRepository(
        context: Context,
        local: SessionStore,
        remote: HomeRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): HomeRepository = CartRepositoryImpl(context, local, remote, schedulerProvider, compositeDisposable)

    fun provideFactory(repo: HomeRepository, compositeDisposable: CompositeDisposable): CartViewModelFactory {
        return CartViewModelFactory(repo, compositeDisposable)
    }
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the HomeDeliveryApi implementation from the interface's annotations.
        return retrofit.create(HomeDeliveryApi::class.java)
    }


}
