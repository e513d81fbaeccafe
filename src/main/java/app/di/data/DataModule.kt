/*
 * Dagger module that wires the home data layer as singletons. Each web service is created from the
 * one injected Retrofit, CartRepository takes those services as the RemoteDataSource,
 * MemberRepositoryImpl wraps the database provider, and HomePresenter combines both behind
 * HomeViewContract. Dagger resolves the dependencies, so the order of the providers in this class
 * does not matter.
 */
package app.di.data

import android.content.Context
import android.content.SharedPreferences
import app.cart.data6.CartRepository
import app.cart.data6.HomePresenter
import app.cart.data6.HomeViewContract
import app.cart.data6.MemberRepository
import app.cart.data6.MemberRepositoryImpl
import app.cart.data6.RemoteDataSource
import app.common.res.config.RemoteConfig
import app.home.initialtab.viewmodel.StoreViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.offers.OffersApi
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.store.api.StoreApi
import core.contract.Marker
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DataModule {

    /**
     * The arguments go to CartRepository in its constructor's order, which differs from this
     * parameter list: offers, delivery location and home delivery come before banner, stores, auth
     * and member, and gson is last. Dagger matches parameters by type, so names such as
     * bannerWebService for Marker do not change which instance arrives.
     */
    @Provides @Singleton
    fun provideRemoteDataSource(
        context: Context,
        sharedPreferences: SharedPreferences,
        deliveryLocationProvider: AddressRepository,
        gson: Gson,
        homeDeliveryWebService: HomeDeliveryApi,
        authWebService: AuthService,
        storesWebService: StoreApi,
        offersWebService: OffersApi,
        bannerWebService: Marker,
        memberWebService: RemoteApi
    ): RemoteDataSource = CartRepository(
        context,
        sharedPreferences,
        offersWebService,
        deliveryLocationProvider,
        homeDeliveryWebService,
        bannerWebService,
        storesWebService,
        authWebService,
        memberWebService,
        gson
    )

    /**
     * Here too the constructor order differs from the parameter list, because sharedPreferences is
     * passed before gson. StoreViewModelFactory receives this same singleton presenter.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        context: Context,
        remote: RemoteDataSource,
        local: MemberRepository,
        scheduler: SchedulerProvider,
        remoteConfig: RemoteConfig,
        gson: Gson,
        sharedPreferences: SharedPreferences,
        compositeDisposable: CompositeDisposable,
        dataHelper: DataHelper
    ): HomeViewContract = HomePresenter(
        context,
        remote,
        local,
        scheduler,
        remoteConfig,
        sharedPreferences,
        gson,
        compositeDisposable,
        dataHelper
    )

    /**
     * All web services are built from the same injected Retrofit instance, each through create with its
     * interface class.
     */
    @Provides @Singleton
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java);
    }

    @Provides @Singleton
    fun provideAuthWebService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java);
    }

    /**
     * MemberRepositoryImpl takes SharedPreferences first and the database provider second, the
     * reverse of the parameters here.
     */
    @Provides @Singleton
    fun provideMemberRepository(
        memberDBP: MemberDbProvider,
        sharedPreferences: SharedPreferences
    ): MemberRepository =
        MemberRepositoryImpl(sharedPreferences, memberDBP)

    /**
     * MemberDbProvider is an import alias for the library's MemberRepository. It keeps that type
     * apart from app.cart.data6.MemberRepository, and it is built from the Context alone.
     */
    @Provides @Singleton
    fun provideMemberDbp(context: Context): MemberDbProvider {
        return MemberDbProvider(context);
    }

    /**
     * The CompositeDisposable given here is the same singleton that HomePresenter receives, so both share one
     * instance.
     */
    @Provides @Singleton
    fun provideHomeViewModel(repo: HomeViewContract, compositeDisposable: CompositeDisposable):
        StoreViewModelFactory {
        return StoreViewModelFactory(repo, compositeDisposable)
    }

    //region home delivery
    @Provides @Singleton
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java);
    }
    //endregion

    @Provides @Singleton
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository

    //region stores ws
    @Provides @Singleton
    fun provideStoresWebService(retrofit: Retrofit): StoreApi {
        return retrofit.create(StoreApi::class.java);
    }
    //endregion


    @Provides @Singleton
    fun provideOffersWebService(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java);
    }

    /**
     * Retrofit.create accepts only interfaces, so Marker must be a Retrofit service interface.
     */
    @Provides @Singleton
    fun provideBannerWebService(retrofit: Retrofit): Marker {
        return retrofit.create(Marker::class.java)
    }

    /**
     * There is only one CompositeDisposable per component, shared by every consumer above.
     */
    @Provides @Singleton
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * DataHelper gets a SharedPreferences.Editor rather than SharedPreferences, along with the
     * scheduler provider.
     */
    @Provides @Singleton
    fun provideDataHelper(
        context: Context, prefsEditor: SharedPreferences.Editor,
        scheduler: SchedulerProvider
    ): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }
}
