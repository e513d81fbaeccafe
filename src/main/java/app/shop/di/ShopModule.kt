/*
 * Dagger module that wires the shop tab's data layer within ShopTabScope, so each binding is
 * created once per scope instance. The Retrofit-built HomeDeliveryApi, the address repository,
 * SharedPreferences and Gson feed CartServiceImpl. That service, together with a
 * CheckoutReadinessChecker and the scheduler provider, feeds TopSavingPresenter, which is exposed
 * as CartSession and in turn backs OffersViewModelFactory.
 */
package app.shop.di

import android.content.Context
import android.content.SharedPreferences
import app.cart.data2.CartService
import app.cart.data2.CartServiceImpl
import app.cart.data2.CartSession
import app.cart.data2.TopSavingPresenter
import app.cart.data2.CheckoutReadiness
import app.cart.data2.CheckoutReadinessChecker
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ShopModule {
    @Provides
    @ShopTabScope
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Retrofit generates the implementation from the annotated interface at runtime.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    @ShopTabScope
    fun provideRemoteStore(
        deliveryLocationProvider: AddressRepository,
        preferences: SharedPreferences,
        webService: HomeDeliveryApi, gson: Gson
    ): CartService {
        return CartServiceImpl(deliveryLocationProvider, preferences, webService,gson)
    }

    @Provides
    @ShopTabScope
    fun provideLocalStore(sharedPreferences: SharedPreferences): CheckoutReadiness {
        return CheckoutReadinessChecker(sharedPreferences)
    }

    @Provides
    @ShopTabScope
    fun provideRepository(
        context: Context,
        local: CheckoutReadiness, remote: CartService, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): CartSession {
        return TopSavingPresenter(context, local, remote, schedulerProvider, compositeDisposable)
    }

    @ShopTabScope
    @Provides
    fun provideStoreFactory(
        repo: CartSession, compositeDisposable: CompositeDisposable
    ): offers.viewmodel.OffersViewModelFactory =
        offers.viewmodel.OffersViewModelFactory(repo,compositeDisposable)

    @Provides
    @ShopTabScope
    fun provideDeliveryLocationProvider(): AddressRepository {
        // AddressRepository is a Kotlin object, so this binding always hands out that same
        // singleton.
        return AddressRepository
    }

    @Provides
    @ShopTabScope
    fun provideCompositeDisposable(): CompositeDisposable {
        // Because this binding is scoped, the presenter and the view model factory receive the
        // same container. Disposing it from either one disposes everything either has added to it.
        return CompositeDisposable()
    }
}
