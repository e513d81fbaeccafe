/*
 * Supplies the member and shop objects. Retrofit creates MemberWebService and
 * HomeDeliveryWebService, which with preferences, AddressRepository and Gson become the ShopApi.
 * MemberRepository plus preferences become the MemberBonusSync. Both feed the ShopRepository along
 * with RemoteConfig and DataHelper, and that repository goes into ProductListViewModelFactory. A
 * CompositeDisposable is passed into MemberRepositoryImpl, ProductSearchViewModel and the factory.
 */
package app.member.di

import android.content.Context
import android.content.SharedPreferences
import app.network.SchedulerProvider
import app.common.res.config.RemoteConfig
import app.member.data.CartRepositoryImpl
import app.member.data.MemberBonusSync
import app.member.data.MemberRepositoryImpl
import app.member.data.ProductSearchViewModel
import app.member.data.ShopApi
import app.member.data.ShopRepository
import app.shop.viewmodel.ProductListViewModelFactory
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.delivery.api.HomeDeliveryWebService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.member.api.MemberWebService
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

internal class MemberModule {

    /**
     * Returns a fresh composite on every call, so the three consumers share disposal only when the
     * caller hands them the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    fun provideDataHelper(
        context: Context, prefsEditor: SharedPreferences.Editor,
        scheduler: SchedulerProvider
    ): DataHelper {
        return DataHelper(
            context = context,
            prefsEditor = prefsEditor,
            schedulerProvider = scheduler
        )
    }

    /**
     * Returns the shared AddressRepository.instance rather than building a new object.
     */
    fun provideLocationProvider(): AddressRepository = AddressRepository.instance

    /**
     * Exposes MemberRepositoryImpl through the MemberBonusSync type, passing the database object
     * in as memberDao.
     */
    fun provideMemberLocal(
        memberDBP: MemberRepository,
        preferences: SharedPreferences,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable
    ): MemberBonusSync {
        return MemberRepositoryImpl(
            preferences = preferences,
            listener = sharedPreferencesListenerImpl,
            memberDao = memberDBP,
            compositeDisposable = compositeDisposable
        )
    }

    fun provideMemberWebService(retrofit: Retrofit): MemberWebService {
        return retrofit.create(MemberWebService::class.java)
    }

    /**
     * Creates a new MemberRepository from the context on each call.
     */
    fun provideMemberDatabase(context: Context): MemberRepository {
        return MemberRepository(context)
    }

    /**
     * Builds CartRepositoryImpl as the ShopApi, combining both web services with the address
     * source.
     */
    fun provideMemberRemote(
        preferences: SharedPreferences,
        webService: HomeDeliveryWebService,
        memWebService: MemberWebService,
        locationProvider: AddressRepository,
        gson: Gson
    ): ShopApi {
        return CartRepositoryImpl(
            preferences = preferences,
            locationProvider = locationProvider,
            deliveryWebService = webService,
            memberWebService = memWebService,
            gson = gson,
        )
    }

    /**
     * Exposes ProductSearchViewModel through the ShopRepository type, built from the local and
     * remote sources above.
     */
    fun provideMemberRepository(
        context: Context, local: MemberBonusSync, remote: ShopApi, remoteConfig: RemoteConfig,
        gson: Gson, dataHelper: DataHelper, schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): ShopRepository {
        return ProductSearchViewModel(
            context = context,
            memberDbp = local,
            memRemote = remote,
            remoteConfig = remoteConfig,
            gson = gson,
            dataHelper = dataHelper,
            schedulerProvider = schedulerProvider,
            compositeDisposable = compositeDisposable
        )
    }

    fun provideMemberViewModelFactory(
        repo: ShopRepository,
        compositeDisposable: CompositeDisposable
    ): ProductListViewModelFactory =
        ProductListViewModelFactory(repo, compositeDisposable)

    /**
     * Retrofit builds an implementation of the HomeDeliveryWebService interface on each call.
     */
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryWebService =
        retrofit.create(HomeDeliveryWebService::class.java)
}
