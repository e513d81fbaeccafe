/*
 * Dagger module wiring the store-referral stack: Retrofit builds StoreApi, which together with
 * preferences and Gson feeds the remote, then the repository, then the card view model factory.
 */
package e.h.n.v.view

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import com.app.stores.refer.data.StoreReferRemote
import com.app.stores.refer.data.StoreReferRemoteImpl
import com.app.stores.refer.data.StoreReferRepository
import com.app.stores.refer.data.StoreReferRepositoryImpl
import e.h.n.card.viewmodel.CardViewModelFactory
import com.google.gson.Gson
import com.symelor.data.cart.AddressRepository
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class StoreReferModule {

    @Provides
    fun provideRepository(
        context: Context,
        remote: StoreReferRemote,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): StoreReferRepository {
        return StoreReferRepositoryImpl(context, remote, schedulerProvider, compositeDisposable)
    }

    /**
     * Unscoped, so Dagger builds a new instance for each request; the repository and the factory
     * get different composites.
     */
    @Provides
    fun provideDisposables() = CompositeDisposable()

    @Provides
    fun provideViewModel(repo: StoreReferRepository, compositeDisposable: CompositeDisposable): CardViewModelFactory {
        return CardViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideRemote(
        preferences: SharedPreferences,
        webService: StoreApi,
        locationProvider: AddressRepository,
        gson: Gson
    ): StoreReferRemote = StoreReferRemoteImpl(preferences, locationProvider, webService, gson)

    @Provides
    fun provideWebService(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)

    @Provides
    fun provideLocationProvider(): AddressRepository = AddressRepository
}
