package app.di.data

import android.content.Context
import android.content.SharedPreferences
import app.cart.data.HomeInitialTab
import app.cart.data6.HomePresenter
import app.cart.data6.HomeViewContract
import app.cart.data6.MemberRepository
import app.cart.data6.MemberRepositoryImpl
import app.cart.data6.RemoteDataSource
import app.common.res.config.RemoteConfig
import app.home.initialtab.viewmodel.StoreViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryWebService
import com.symelor.data.auth.api.AuthWebService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.offers.OffersWebService
import com.symelor.data.remote.api.MemberWebService
import com.symelor.data.repository.MemberDbProvider
import com.symelor.data.store.api.StoresWebService
import core.contract.BannerWebService
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DataModule {

    /**
     * The constructor argument order differs from this parameter list: offersWebService comes
     * third and gson last. Keep the HomeInitialTab signature in mind when reordering.
     */
    @Provides @Singleton
    fun provideRemoteDataSource(
        context: Context,
        sharedPreferences: SharedPreferences,
        deliveryLocationProvider: AddressRepository,
        gson: Gson,
        homeDeliveryWebService: HomeDeliveryWebService,
        authWebService: AuthWebService,
        storesWebService: StoresWebService,
        offersWebService: OffersWebService,
        bannerWebService: BannerWebService,
        memberWebService: MemberWebService
    ): RemoteDataSource = HomeInitialTab(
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
     * sharedPreferences is passed before gson here, the reverse of the parameter order. The
     * argument list must follow HomePresenter's constructor, not this one.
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
        compositeDisposable: b,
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
     * All web services are built from the same injected l_2 instance, each through d with its
     * interface class.
     */
    @Provides @Singleton
    fun provideMemberWebService(retrofit: l_2): MemberWebService {
        return retrofit.d(MemberWebService::class.java);
    }

    @Provides @Singleton
    fun provideAuthWebService(retrofit: l_2): AuthWebService {
        return retrofit.d(AuthWebService::class.java);
    }

    /**
     * MemberRepositoryImpl takes prefs first and the db provider second, the reverse of the
     * parameters here.
     */
    @Provides @Singleton
    fun provideMemberRepository(
        memberDBP: MemberDbProvider,
        sharedPreferences: SharedPreferences
    ): MemberRepository =
        MemberRepositoryImpl(sharedPreferences, memberDBP)

    @Provides @Singleton
    fun provideMemberDbp(context: Context): MemberDbProvider {
        return MemberDbProvider(context);
    }

    /**
     * The b given here is the same singleton that HomePresenter receives, so both share one
     * instance.
     */
    @Provides @Singleton
    fun provideHomeViewModel(repo: HomeViewContract, compositeDisposable: b):
        StoreViewModelFactory {
        return StoreViewModelFactory(repo, compositeDisposable)
    }

    //region home delivery
    @Provides @Singleton
    fun provideHomeDeliveryWebService(retrofit: l_2): HomeDeliveryWebService {
        return retrofit.d(HomeDeliveryWebService::class.java);
    }
    //endregion

    @Provides @Singleton
    fun provideDeliveryLocationProvider(): AddressRepository = AddressRepository.instance

    //region stores ws
    @Provides @Singleton
    fun provideStoresWebService(retrofit: l_2): StoresWebService {
        return retrofit.d(StoresWebService::class.java);
    }
    //endregion


    @Provides @Singleton
    fun provideOffersWebService(retrofit: l_2): OffersWebService {
        return retrofit.d(OffersWebService::class.java);
    }

    @Provides @Singleton
    fun provideBannerWebService(retrofit: l_2): BannerWebService {
        return retrofit.d(BannerWebService::class.java)
    }

    /**
     * There is only one b per component, shared by every consumer above.
     */
    @Provides @Singleton
    fun provideDisposables(): b {
        return CompositeDisposable()
    }

    /**
     * This needs a SharedPreferences.Editor binding, not SharedPreferences itself.
     */
    @Provides @Singleton
    fun provideDataHelper(
        context: Context, prefsEditor: SharedPreferences.Editor,
        scheduler: SchedulerProvider
    ): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }
}
