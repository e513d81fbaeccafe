/*
 * Dagger module that wires the store search feature. Retrofit builds the three API interfaces.
 * MemberRepositoryImpl, holding the preference and member-database sources, and
 * ShoppingRepository, holding the remote APIs, are both passed into StoreSearchHost, which becomes
 * the StoreRepository given to the view model factory. Context, SharedPreferences, its Editor,
 * SchedulerProvider, Retrofit, Gson, RemoteConfig and PreferenceChangeNotifier are taken as inputs
 * and must be bound in the graph that includes this module. No provider here carries a scope, so
 * Dagger calls it again for each dependency that requests its type.
 */
package e.h.n.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.shopping.repository.MemberRepository
import app.shopping.repository.MemberRepositoryImpl
import app.shopping.repository.SearchRepository
import app.shopping.repository.ShoppingRepository
import app.shopping.repository.StoreRepository
import com.app.shopping.search.repository.StoreSearchHost as StoreSearchPresenter
import store.search.viewmodel.StoreSearchViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class StoreModule {

    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        // Unscoped, so the disposable passed to StoreSearchPresenter in provideStoreRepository is
        // a different instance from the one built for the MemberRepositoryImpl it receives as
        // local, and disposing one leaves the other active.
        return CompositeDisposable()
    }

    @Provides
    fun provideDataHelper(context: Context,
                          prefsEditor: SharedPreferences.Editor,
                          scheduler: SchedulerProvider): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }
    @Provides
    fun provideLocationProvider(): AddressRepository {
        // Hands out AddressRepository.instance rather than building a new object.
        return AddressRepository.instance
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // The base URL and converters come from the injected Retrofit; create builds the
        // implementation from the interface's annotations.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    @Provides
    fun provideMemberLocalSource(memberDBP: MemberDbProvider,
                                 preferences: SharedPreferences,
                                 sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                                 compositeDisposable: CompositeDisposable): MemberRepository {
        // Arguments follow the constructor's order (preferences first), not the order of this
        // method's parameters.
        return MemberRepositoryImpl(preferences,
                sharedPreferencesListenerImpl,
                memberDBP,
                compositeDisposable)
    }

    @Provides
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java)
    }

    /**
     * Unscoped, so every request for MemberDbProvider constructs a new one from the context.
     */
    @Provides
    fun provideMemberDbHelper(context: Context): MemberDbProvider {
        return MemberDbProvider(context)
    }

    @Provides
    fun provideStoreRemoteSource(preferences: SharedPreferences,
                                 webService: StoreApi,
                                 memWebService: RemoteApi,
                                 homedeliveryWebservice: HomeDeliveryApi,
                                 locationProvider: AddressRepository,
                                 gson: Gson): SearchRepository {
        // The remote source also reads preferences and the address repository, besides the three
        // web services and Gson.
        return ShoppingRepository(preferences, locationProvider, webService,
                memWebService, homedeliveryWebservice, gson)
    }

    @Provides
    fun provideStoreRepository(context: Context,
                               sharedPreferences: SharedPreferences,
                               local: MemberRepository,
                               remote: SearchRepository,
                               remoteConfig: RemoteConfig,
                               gson: Gson,
                               dataHelper: DataHelper,
                               schedulerProvider: SchedulerProvider,
                               compositeDisposable: CompositeDisposable): StoreRepository {
        // Arguments are positional: schedulerProvider and compositeDisposable come before
        // dataHelper, unlike the parameter list, so any change to the constructor must keep this
        // order in step.
        return StoreSearchPresenter(context, sharedPreferences, local, remote, remoteConfig, gson,
                schedulerProvider,
                compositeDisposable,
                dataHelper)
    }

    @Provides
    fun provideStoreViewModelFactory(repo: StoreRepository, compositeDisposable: CompositeDisposable): StoreSearchViewModelFactory {
        // The factory receives the StoreRepository built above, along with another unscoped
        // CompositeDisposable.
        return StoreSearchViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideStoreWebService(retrofit: Retrofit): StoreApi {
        // Built like the other web services, from the same injected Retrofit.
        return retrofit.create(StoreApi::class.java)
    }
}
