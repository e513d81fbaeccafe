/*
 * Dagger module that wires the store screens' data layer. Retrofit builds the store API and the
 * member web service, which feed StoreRepository2 behind StoreRepository. That repository, the
 * member repository, DataHelper and other dependencies then feed ShopHomeRepository behind
 * StoreViewRepository, which together with a CompositeDisposable builds the
 * StoreListViewModelFactory. Providers marked @Singleton give one instance per component. The
 * unscoped ones (the two store repositories and CompositeDisposable) build a fresh instance at
 * every injection point.
 */
package app.di.storecategory

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.shop.home.MemberRepository
import app.shop.home.MemberRepositoryImpl
import app.shop.home.ShopHomeRepository
import app.shop.home.StoreRepository
import app.shop.home.StoreRepository2
import app.shop.home.StoreViewRepository
import app.store.viewmodel2.StoreListViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.api.RemoteApi as MemberWebService
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.store.api.StoreApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class StoreModule {

    @Provides
    fun provideStoreRepository(
        preferences: SharedPreferences,
        webService: StoreApi,
        memWebService: MemberWebService,
        locationProvider: AddressRepository,
        gson: Gson
    ): StoreRepository {
        // StoreRepository2 takes its arguments in a different order from this method's parameters:
        // preferences, location provider, store API, member API, then Gson.
        return StoreRepository2(
            preferences,
            locationProvider,
            webService,
            memWebService,
            gson
        )
    }

    @Provides
    fun provideStoreViewRepository(
        context: Context,
        local: MemberRepository,
        sharedPreferences: SharedPreferences,
        remote: StoreRepository,
        remoteConfig: RemoteConfig,
        gson: Gson,
        dataHelper: DataHelper,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): StoreViewRepository {
        // dataHelper is passed last, after compositeDisposable, to match ShopHomeRepository's
        // constructor rather than this parameter list.
        return ShopHomeRepository(
            context,
            local,
            sharedPreferences,
            remote,
            remoteConfig,
            gson,
            schedulerProvider,
            compositeDisposable,
            dataHelper
        )
    }

    /**
     * Because the factory is a singleton, it keeps the StoreViewRepository and CompositeDisposable
     * built for its first injection, even though both providers are unscoped.
     */
    @Singleton
    @Provides
    fun provideStoreViewModelFactory(
        repo: StoreViewRepository,
        compositeDisposable: CompositeDisposable
    ): StoreListViewModelFactory {
        return StoreListViewModelFactory(repo, compositeDisposable)
    }

    @Singleton
    @Provides
    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        // Retrofit generates an implementation of the annotated StoreApi interface, using the
        // injected Retrofit's base URL and converters.
        return retrofit.create(StoreApi::class.java)
    }

    @Singleton
    @Provides
    fun provideMemberWebService(retrofit: Retrofit): MemberWebService {
        return retrofit.create(MemberWebService::class.java)
    }

    @Singleton
    @Provides
    fun provideDataHelper(
        context: Context,
        prefsEditor: SharedPreferences.Editor,
        scheduler: SchedulerProvider
    ): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }

    /**
     * Returns the AddressRepository object itself, so nothing is constructed here.
     */
    @Singleton
    @Provides
    fun provideLocationProvider(
    ): AddressRepository = AddressRepository


    @Singleton
    @Provides
    fun provideMemberDbProvider(context: Context): MemberDbProvider {
        // MemberDbProvider is the data-layer MemberRepository, aliased on import so it does not
        // clash with app.shop.home.MemberRepository.
        return MemberDbProvider(context)
    }

    @Singleton
    @Provides
    fun provideMemberRepository(
        memberDBP: MemberDbProvider,
        preferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): MemberRepository {
        return MemberRepositoryImpl(
            preferences,
            sharedPreferencesListenerImpl,
            memberDBP,
            compositeDisposable
        )
    }

    /**
     * Unscoped, so each injection site gets its own CompositeDisposable, and disposing one does
     * not affect the others.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

}
