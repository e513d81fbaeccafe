package app.offers.di3

import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.stores.offers.data.OffersRemoteSource
import app.stores.offers.data.OffersRepository
import app.stores.offers.data.OffersRepositoryImpl
import app.stores.offers.data.WebOffersRemoteSource
import stores.review.create.viewmodel.CreateReviewViewModelFactory
import com.google.gson.Gson
import com.symelor.data.store.api.StoresWebService

class OffersModule {

    /**
     * Each call gives a new instance, so sharing one depends on how the caller wires it.
     */
    fun provideCompositeDisposable() = h.a.y.b()

    /**
     * The constructor takes preferences before gson, unlike this method's parameter order.
     */
    fun provideOffersRemoteSource(
        storesWebService: StoresWebService,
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
        compositeDisposable: h.a.y.b
    ): OffersRepository = OffersRepositoryImpl(remote, schedulerProvider, compositeDisposable)


    /**
     * Returns a CreateReviewViewModelFactory built from the offers repository.
     */
    fun provideOffersInteractor(
        repo: OffersRepository,
        compositeDisposable: h.a.y.b
    ) = CreateReviewViewModelFactory(repo, compositeDisposable)

    fun provideStoresWebService(retrofit: o.l_2): StoresWebService =
        retrofit.d(StoresWebService::class.java)
}
