/*
 * Wires the coupon home graph. Retrofit yields the two API services, and these, with shared
 * preferences and Gson, build a CartRepository exposed as CouponRemoteDataSource. That source
 * feeds a CheckoutOffersPresenter exposed as CouponRepository, which in turn goes to the
 * ScratchCardViewModelFactory.
 */
package app.coupons.home.di

import android.content.SharedPreferences
import app.cart.data.CartRepository
import app.cart.data.CheckoutOffersPresenter
import app.cart.data.CouponRemoteDataSource
import app.cart.data.CouponRepository
import scratchcard.viewmodel.ScratchCardViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.offers.OffersApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class HomeModule {

    /**
     * This has no scope annotation, so each injection site gets its own new CompositeDisposable. The repository and
     * the factory below do not share one.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()


    /**
     * retrofit.create builds an implementation of the annotated service interface; the provider is
     * unscoped, so each request creates a new one.
     */
    @Provides
    fun provideOffersWebService(retrofit: Retrofit): OffersApi =
        retrofit.create(OffersApi::class.java)

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit) =
        retrofit.create(HomeDeliveryApi::class.java)

    @Provides
    fun provideRemote(
        homeDeliveryWebService: HomeDeliveryApi,
        offersWebService: OffersApi,
        sharedPreferences: SharedPreferences,
        gson: Gson
    ): CouponRemoteDataSource {
        // AddressRepository is referenced directly as an object here rather than taken from the
        // graph.
        return CartRepository(
            AddressRepository,
            homeDeliveryWebService,
            offersWebService,
            sharedPreferences,
            gson
        )
    }

    /**
     * Every provider in this module is unscoped, so each injection of CouponRepository constructs
     * a new CheckoutOffersPresenter and a new remote source.
     */
    @Provides
    fun provideRepository(
        remote: CouponRemoteDataSource,
        schedulerProvider: SchedulerProvider,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable
    ): CouponRepository = CheckoutOffersPresenter(
        remote,
        schedulerProvider,
        preferences,
        compositeDisposable
    )

    @Provides
    fun provideViewModelFactory(repo: CouponRepository, compositeDisposable: CompositeDisposable) =
        ScratchCardViewModelFactory(repo, compositeDisposable)

}
