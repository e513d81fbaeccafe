/*
 * Dagger module that wires the cart sheet. The web service is created from Retrofit, and the
 * remote data source is built from the address repository, preferences, that service and Gson. The
 * local source reads preferences. The repository is a FlashSaleCartPresenter built from both
 * sources, and OffersViewModelFactory receives that repository. No provider is scoped, so each
 * injection builds a new object, apart from the shared address instance.
 */
package app.offers.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.flashsale.cart.sheet.CartRemoteDataSource
import app.flashsale.cart.sheet.CartRepository
import app.flashsale.cart.sheet.FlashSaleCartPresenter
import app.flashsale.cart.sheet.LocalDataSource
import app.flashsale.cart.sheet.RemoteDataSource
import app.flashsale.cart.sheet.SharedPrefsLocalDataSource
import app.offers.viewmodel.OffersViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
internal class CartModule {

    /**
     * Unscoped, so each injection gets a new CompositeDisposable: the repository and the view model factory receive
     * separate instances.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Returns the shared AddressRepository instance instead of constructing one.
     */
    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository =
        AddressRepository.instance

    @Provides
    fun provideLocalDataSource(sharedPreferences: SharedPreferences): LocalDataSource =
        SharedPrefsLocalDataSource(sharedPreferences)

    @Provides
    fun provideRemoteDataSource(
        deliveryLocationProvider: AddressRepository,
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson
    ): RemoteDataSource = CartRemoteDataSource(deliveryLocationProvider, preferences, webService, gson)

    /**
     * The CartRepository binding is satisfied by a presenter class, which also receives the
     * context, the scheduler provider and its own disposable.
     */
    @Provides
    fun provideCartRepository(
        context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartRepository =
        FlashSaleCartPresenter(
            context,
            local,
            remote,
            schedulerProvider,
            compositeDisposable
        )

    /**
     * Despite its name, this provides the view model factory, built from the repository and a
     * second, separate disposable.
     */
    @Provides
    fun provideCartPresenter(
        repo: CartRepository,
        compositeDisposable: CompositeDisposable
    ): OffersViewModelFactory =
        OffersViewModelFactory(repo, compositeDisposable)

    /**
     * Each injection calls retrofit.create again, producing a new proxy for the same interface.
     */
    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi =
        retrofit.create(HomeDeliveryApi::class.java)
}
