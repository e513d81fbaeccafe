/*
 * Builds the offers feature's objects by hand. Retrofit yields the API; the API, preferences and
 * Gson make the remote source; the remote source feeds the repository; and the repository plus a
 * disposable container feed the view-model factory. Each provider constructs a new instance on
 * every call, and none caches its result.
 */
package app.coupons.offers.di

import android.content.Context
import android.content.SharedPreferences
import app.coupons.offers.data.CouponRemoteDataSource
import app.coupons.offers.data.CouponRemoteSource
import app.coupons.offers.data.OffersRepository
import app.coupons.offers.data.OffersRepositoryImpl
import coupon.shop.viewmodel.ShopViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class OffersModule {

    fun provideRepository(
        context: Context,
        remote: CouponRemoteSource,
        scheduler: SchedulerProvider,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable
    ): OffersRepository {
        return OffersRepositoryImpl(context, remote, scheduler, preferences, compositeDisposable)
    }

    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi =
        retrofit.create(HomeDeliveryApi::class.java)

    /**
     * Returns a fresh container on each call. Whether the repository and the factory share one
     * depends on how the caller wires them.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    fun provideRemote(
        preferences: SharedPreferences,
        webService: HomeDeliveryApi,
        gson: Gson
    ): CouponRemoteSource = CouponRemoteDataSource(
        webService, preferences, AddressRepository, gson
    )

    fun provideViewModelFactory(
        repo: OffersRepository,
        compositeDisposable: CompositeDisposable
    ): ShopViewModelFactory = ShopViewModelFactory(repo, compositeDisposable)
}
