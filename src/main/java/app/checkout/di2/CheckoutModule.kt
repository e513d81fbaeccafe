/*
 * Builds the checkout dependency chain by hand. Retrofit yields the delivery API; the API,
 * preferences and Gson form the remote source; the local and remote sources, a scheduler provider
 * and a disposable container form the repository, which the view-model factory wraps. The methods
 * carry no annotations, so a caller must run them in this order and pass each result to the next.
 */
package app.checkout.di2

import android.content.SharedPreferences
import app.cart.CartRepository
import app.cart.CartRepositoryImpl
import app.cart.CheckoutRepository
import app.cart.LocalDataSource
import app.cart.LocalDataSourceImpl
import app.cart.RemoteDataSource
import app.list.viewmodel.RepositoryViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class CheckoutModule {

    /**
     * Each call returns a new container. The repository and the factory share subscriptions only
     * if the caller passes them the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideLocalDataSource(): LocalDataSource {
        return LocalDataSourceImpl()
    }

    fun provideRemoteDataSource(
        sharedPreferences: SharedPreferences,
        apiService: HomeDeliveryApi,
        gson: Gson
    ): RemoteDataSource {
        // CartRepository is returned as the remote source, and receives the AddressRepository
        // object itself.
        return CartRepository(
            apiService,
            AddressRepository,
            sharedPreferences,
            gson
        )
    }

    fun provideCheckoutRepository(
        local: LocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CheckoutRepository {
        return CartRepositoryImpl(
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )
    }

    fun provideCheckoutPresenter(
        userRepository: CheckoutRepository,
        compositeDisposable: CompositeDisposable
    ) = RepositoryViewModelFactory(
        userRepository,
        compositeDisposable
    )

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(
            HomeDeliveryApi::class.java
        )
    }

}
