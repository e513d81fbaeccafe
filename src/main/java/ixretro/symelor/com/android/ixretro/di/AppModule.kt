/*
 * Creates the home screen's objects: Retrofit-backed API interfaces, a remote store over five of
 * them, a local store over the address and member repositories, a HomePresenter and a
 * ViewModelFactory. Each method builds a new object on every call and keeps no state, so any reuse
 * depends on how callers cache the results. The remote and local stores feed provideHomeView, and
 * its HomeView in turn feeds provideViewModel.
 */
package ixretro.symelor.com.android.ixretro.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.AddressRepository
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.feedback.api.FeedbackApi
import com.symelor.data.helper.DataHelper
import com.symelor.data.offers.OffersApi
import com.symelor.data.remote.ReferralApi
import com.symelor.data.repository.MemberRepository
import com.symelor.data.store.api.StoreApi
import io.reactivex.disposables.CompositeDisposable
import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStore
import ixretro.symelor.com.android.ixretro.data.remote.HomeLocalStoreImpl
import ixretro.symelor.com.android.ixretro.data.remote.HomePresenter
import ixretro.symelor.com.android.ixretro.data.remote.HomeRemoteStore
import ixretro.symelor.com.android.ixretro.data.remote.HomeView
import ixretro.symelor.com.android.ixretro.data.remote.ShopRepositoryImpl
import ixretro.symelor.com.android.ixretro.viewmodel.ViewModelFactory
import retrofit2.Retrofit

/**
 * What the home graph builds: the web services, the home stores, HomePresenter and the view model
 * factory. The factories next to this file call one method each.
 */
class AppModule {

    /**
     * Returns a new CompositeDisposable on each call, so callers that need one shared container
     * must cache it.
     */
    fun provideCompositeDisposable() = CompositeDisposable()

    /**
     * Retrofit.create returns a proxy that implements the interface from its annotations; the next
     * four methods build their APIs the same way, whatever their names.
     */
    fun provideReferralApi(retrofit: Retrofit): ReferralApi = retrofit.create(ReferralApi::class.java)

    fun provideCache(retrofit: Retrofit): OffersApi = retrofit.create(OffersApi::class.java)

    fun provideStoreApi(retrofit: Retrofit): StoreApi = retrofit.create(StoreApi::class.java)

    fun provideNetworkUtils(retrofit: Retrofit): HomeDeliveryApi = retrofit.create(HomeDeliveryApi::class.java)

    fun provideApiService(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    /**
     * ShopRepositoryImpl takes the APIs in a different order (referral, home delivery, feedback,
     * store, offers), so this mapping must be kept whenever either signature changes. The address
     * repository passed in is the cart package's shared instance, not one from
     * provideLocalStorage.
     */
    fun provideRemoteStore(
        referralApi: ReferralApi,
        offersApi: OffersApi,
        storeApi: StoreApi,
        homeDeliveryApi: HomeDeliveryApi,
        feedbackApi: FeedbackApi,
        preferences: SharedPreferences,
        gson: Gson
    ): HomeRemoteStore = ShopRepositoryImpl(
        referralApi,
        homeDeliveryApi,
        feedbackApi,
        storeApi,
        offersApi,
        com.symelor.data.cart.AddressRepository.instance,
        preferences,
        gson
    )

    /**
     * DataHelper takes a SharedPreferences.Editor rather than the preferences themselves.
     */
    fun providePreferenceRepository(context: Context, editor: SharedPreferences.Editor,
                                    scheduler: SchedulerProvider): DataHelper =
        DataHelper(context, editor, scheduler)

    /**
     * Returns a Play Core AppUpdateManager created for the given context; provideHomeView passes
     * it on to HomePresenter.
     */
    fun provideAnalyticsTracker(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * A new address-package AddressRepository per call, which provideRepository then hands to
     * HomeLocalStoreImpl.
     */
    fun provideLocalStorage(context: Context) = AddressRepository(context)

    fun provideDatabase(context: Context) = MemberRepository(context)

    /**
     * The notifier moves to fourth place in HomeLocalStoreImpl's arguments, after the two
     * repositories.
     */
    fun provideRepository(
        preferences: SharedPreferences,
        notifier: PreferenceChangeNotifier,
        addressRepository: AddressRepository,
        memberRepository: MemberRepository,
        compositeDisposable: CompositeDisposable
    ): HomeLocalStore = HomeLocalStoreImpl(preferences, addressRepository, memberRepository, notifier, compositeDisposable)

    /**
     * HomePresenter receives the same nine values in a new order: scheduler third, local store
     * fifth, compositeDisposable last.
     */
    fun provideHomeView(
        context: Context,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable,
        scheduler: SchedulerProvider,
        remote: HomeRemoteStore,
        remoteConfig: RemoteConfig,
        dataHelper: DataHelper,
        appUpdateManager: AppUpdateManager,
        local: HomeLocalStore
    ): HomeView = HomePresenter(
        context,
        preferences,
        scheduler,
        remote,
        local,
        dataHelper,
        remoteConfig,
        appUpdateManager,
        compositeDisposable
    )

    /**
     * The factory receives the presenter, typed as HomeView, together with the disposable
     * container.
     */
    fun provideViewModel(homeView: HomeView, compositeDisposable: CompositeDisposable) =
        ViewModelFactory(homeView, compositeDisposable)
}
