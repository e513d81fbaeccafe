/*
 * Builds the cart layer by hand: web service from Retrofit, remote source, repository and view
 * model factory, with each call returning a new instance. Repository and factory share a
 * CompositeDisposable only if the caller passes the same one, since createCompositeDisposable
 * makes a fresh one on every call.
 */
package cart.clear.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import cart.clear.data.CartRemoteImpl
import cart.clear.data.CartRemoteSource
import cart.clear.data.CartRepository
import cart.clear.data.CartRepositoryImpl
import cart.home.viewmodel.CartHomeViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class CartModule {
    fun provideCartRemote(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson
    ): CartRemoteSource {
        return CartRemoteImpl(webService, preferences, gson)
    }

    fun provideCartRepository(
        context: Context,
        remote: CartRemoteSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository {
        return CartRepositoryImpl(context, remote, scheduler, compositeDisposable)
    }

    fun provideCartInteractor(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ): CartHomeViewModelFactory {
        return CartHomeViewModelFactory(repo, compositeDisposable)
    }

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit builds the implementation from the interface's annotations.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun createCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
