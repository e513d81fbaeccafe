/*
 * Supplies the delivery location object graph to Dagger. Retrofit yields the web service, which
 * joins the address repository, preferences and Gson in the remote source. That source feeds the
 * repository, and the repository plus a disposable container feed the ViewModelFactory.
 */
package app.deliverylocation.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.deliverylocation.domain.ViewModelFactory
import app.cart.repository2.CartRepository
import app.cart.repository2.DeliveryLocationRemoteSource
import app.cart.repository2.DeliveryLocationRepository
import app.cart.repository2.StoreSelectionPresenter
import com.google.gson.Gson
import com.symelor.data.cart.AddressRepository
import com.symelor.data.api.HomeDeliveryApi as HomeDeliveryWebService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class DeliveryLocationModule {

    @Provides
    fun provideWebService(retrofit: Retrofit): HomeDeliveryWebService {
        // Retrofit builds the implementation from the interface's annotations.
        return retrofit.create(HomeDeliveryWebService::class.java)
    }

    @Provides
    fun provideRemoteSource(
        deliveryLocationProvider: AddressRepository,
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        gson: Gson
    ): DeliveryLocationRemoteSource {
        // Bound to the interface, so dependents see only DeliveryLocationRemoteSource, not
        // CartRepository.
        return CartRepository(
            deliveryLocationProvider,
            preferences,
            webService,
            gson
        )
    }

    @Provides
    fun provideRepository(
        context: Context,
        remote: DeliveryLocationRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): DeliveryLocationRepository {
        return StoreSelectionPresenter(context, remote, schedulerProvider, compositeDisposable)
    }

    /**
     * Unscoped, so Dagger calls this for each request: the repository and the factory each get
     * their own instance.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable{
        return CompositeDisposable()
    }

    @Provides
    fun provideInteractor(
        repo: DeliveryLocationRepository,
        compositeDisposable: CompositeDisposable
    ): ViewModelFactory {
        return ViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {
        // Uses the existing AddressRepository.instance rather than constructing one.
        return AddressRepository.instance
    }
}
