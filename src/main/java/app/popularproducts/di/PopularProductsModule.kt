/*
 * Provider methods for the popular-products screen: the web service comes from Retrofit,
 * RemoteDataSourceImpl is built on it, CartPresenter is built on that data source, and
 * PreviouslyOrderedViewModelFactory receives that presenter as its CartView.
 */
package app.popularproducts.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.cart3.CartPresenter
import app.cart3.CartView
import app.cart3.RemoteDataSource
import app.cart3.RemoteDataSourceImpl
import homedelivery.viewmodel.PreviouslyOrderedViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class PopularProductsModule {

    /**
     * Each call returns a new CompositeDisposable; objects share one only when they receive the
     * same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable { return CompositeDisposable() }

    fun provideRemoteDataSource(
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        gson: Gson
    ) : RemoteDataSource {
        // AddressRepository is referenced as an object rather than injected, so every data source
        // built here uses the same one.
        return RemoteDataSourceImpl(webService, AddressRepository, preferences, gson)
    }

    fun provideCartRepository(
        context: Context,
        remote: RemoteDataSource,
        scheduler: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ) : CartView {
        // The presenter is returned as a CartView, which is the type the factory below takes.
        return CartPresenter(context, remote, scheduler, compositeDisposable)
    }

    fun provideOrdersViewModelFactory(
        repo: CartView,
        compositeDisposable: CompositeDisposable
    ) : PreviouslyOrderedViewModelFactory {
        return PreviouslyOrderedViewModelFactory(repo, compositeDisposable)
    }

    fun provideWebService(retrofit: Retrofit) : HomeDeliveryWebService {
        // Retrofit builds the implementation from the interface's declarations at runtime.
        return retrofit.create(HomeDeliveryWebService::class.java)
    }
}
