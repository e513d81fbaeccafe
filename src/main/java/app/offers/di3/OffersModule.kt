/*
 * Builds the offers data chain by hand. A Retrofit instance yields the StoreApi, which, with Gson
 * and SharedPreferences, becomes a WebOffersRemoteSource. That source, with a scheduler provider
 * and a CompositeDisposable, becomes an OffersRepositoryImpl. Each call constructs a new object,
 * so the caller decides whether the repository and the factory share one CompositeDisposable.
 */
package app.offers.di3

import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.stores.offers.data.OffersRemoteSource
import app.stores.offers.data.OffersRepository
import app.stores.offers.data.OffersRepositoryImpl
import app.stores.offers.data.WebOffersRemoteSource
import stores.review.create.viewmodel.CreateReviewViewModelFactory
import com.google.gson.Gson
import com.symelor.data.store.api.StoreApi

class OffersModule {

    fun provideCompositeDisposable() = io.reactivex.disposables.CompositeDisposable()

    /**
     * Gson and SharedPreferences arrive in a different order from the one WebOffersRemoteSource's
     * constructor takes, and are passed in the constructor's order.
     */
    fun provideOffersRemoteSource(
        storesWebService: StoreApi,
        gson: Gson,
        sharedPreferences: SharedPreferences
    ): OffersRemoteSource = WebOffersRemoteSource(
        storesWebService,
        sharedPreferences,
        gson
    )

    fun provideOffersRepository(
        remote: OffersRemoteSource,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): OffersRepository = OffersRepositoryImpl(remote, schedulerProvider, compositeDisposable)


    /**
     * Returns a CreateReviewViewModelFactory wrapping the repository and the given disposable.
     */
    fun provideOffersInteractor(
        repo: OffersRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ) = CreateReviewViewModelFactory(repo, compositeDisposable)

    fun provideStoresWebService(retrofit: retrofit2.Retrofit): StoreApi =
        retrofit.create(StoreApi::class.java)
}
