/*
 * Dagger module that builds the stores data stack from a Retrofit, Context, SharedPreferences,
 * SchedulerProvider and Gson that it does not provide itself. Retrofit turns the AuthService,
 * HomeDeliveryApi and StoreApi interfaces into services. StoreApi, AuthService, AddressRepository,
 * preferences and Gson feed RemoteStoreSource. That source and LocalStoreSource feed a
 * StoreListPresenter bound as StoreRepository, which in turn goes into
 * StoreHomeReferViewModelFactory. The only scoped bindings are the CompositeDisposable and
 * MemberRepository; every other provider runs again on each request.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.home.stores.LocalStoreSource
import app.home.stores.RemoteStoreSource
import app.home.stores.StoreListPresenter
import app.home.stores.StoreLocalSource
import app.home.stores.StoreRemoteSource
import app.home.stores.StoreRepository
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit
import store.home.viewmodel.StoreHomeReferViewModelFactory

/**
 * Provides application-level dependencies.
 * Includes dependencies which are expected to be provided by the module in the app
 * and other modules.
 */
@Module
class AppModule {

    /**
     * Singleton, so the repository and the view-model factory receive the same container, and a
     * dispose() or clear() on it affects every Disposable either of them has added.
     */
    @Provides
    @Singleton
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Unscoped, so each injection point gets its own proxy from retrofit.create.
     */
    @Provides
    fun provideAuthWebService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }
    /**
     * One MemberRepository per component, built from the graph's Context.
     */
    @Provides
    @Singleton
    fun provideMemberDatabase(context: Context): MemberRepository {
        return MemberRepository(context)
    }

    /**
     * Reads AddressRepository.instance on every request instead of constructing a repository.
     */
    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository.instance
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideLocalStoreSource(sharedPreferences: SharedPreferences,
                                memberDBP: MemberRepository): StoreLocalSource {
        // LocalStoreSource takes the repository first and the preferences second, the reverse of
        // this method's parameter order.
        return LocalStoreSource(memberDBP,sharedPreferences)
    }

    @Provides
    fun provideRemoteStoreSource(storesWebService: StoreApi,
                                 deliveryLocationProvider: AddressRepository,
                                 sharedPreferences: SharedPreferences,
                                 authWebService: AuthService,
                                 gson : Gson): StoreRemoteSource {
        // The arguments are positional and RemoteStoreSource expects StoreApi, AuthService,
        // AddressRepository, SharedPreferences and then Gson, so reordering them here must match
        // its constructor.
        return RemoteStoreSource(storesWebService,
                authWebService,
                deliveryLocationProvider,
                sharedPreferences,gson)
    }

    @Provides
    fun provideStoreRepository(context: Context,
                               local: StoreLocalSource,
                               remote: StoreRemoteSource,
                               schedulerProvider: SchedulerProvider,
                               sharedPreferences: SharedPreferences,
                               compositeDisposable: CompositeDisposable
    ): StoreRepository {
        // StoreListPresenter is the type bound to StoreRepository. Its constructor takes the
        // preferences before the remote source and receives the singleton CompositeDisposable.
        return StoreListPresenter(context, local, sharedPreferences, remote, schedulerProvider,compositeDisposable)
    }

    /**
     * Each injection builds a new factory, but every factory shares the repository's singleton
     * CompositeDisposable.
     */
    @Provides
    fun provideStoreInteractor(repo: StoreRepository,
                               compositeDisposable: CompositeDisposable
    ): StoreHomeReferViewModelFactory {
        return StoreHomeReferViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java)
    }

}
