/*
 * Builds the member-data object graph for the account home screen. Retrofit produces RemoteApi and
 * OffersApi, which go into MemberRemoteSourceImpl. The member and address database helpers and the
 * preference change notifier go into MemberLocalSourceImpl. HomeRepository takes both sources with
 * DataHelper, RemoteConfig and schedulers, and the ViewModelFactory wraps HomeRepository with a
 * CompositeDisposable. Retrofit, Context, SharedPreferences and its Editor, Gson, RemoteConfig,
 * SchedulerProvider and PreferenceChangeNotifier must be bound elsewhere in the graph. No method
 * carries a scope, so each request for a binding runs its provider again.
 */
package app.account.home.di

import android.content.Context
import android.content.SharedPreferences
import app.account.home.repository.HomeRepository
import app.account.home.repository.MemberLocalSource
import app.account.home.repository.MemberLocalSourceImpl
import app.account.home.repository.MemberRemoteSource
import app.account.home.repository.MemberRemoteSourceImpl
import app.account.home.repository.MemberRepository
import app.account.home.viewmodel.ViewModelFactory
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.helper.DataHelper
import com.symelor.data.cart.AddressRepository as LocationProvider
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.DatabaseInitializer
import com.symelor.data.repository.MemberRepository as MemberDbProvider
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.offers.OffersApi
import dagger.Module
import dagger.Provides

@Module
class DataModule {
    @Provides
    fun provideRemoteApi(retrofit: retrofit2.Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java)
    }

    @Provides
    fun provideOffersWebService(retrofit: retrofit2.Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    @Provides
    fun provideMemberPresenter(

        memberRepository: MemberRepository,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable
    ): ViewModelFactory {
        return ViewModelFactory(
            memberRepository,
            compositeDisposable


        )
    }
    @Provides
    fun provideMemberRepository(
        appContext: Context,
        memberLocalSource: MemberLocalSource,
        memberRemoteSource: MemberRemoteSource,
        dataHelper: DataHelper,
        gson: Gson,
        remoteConfig: RemoteConfig,
        sharedPrefs: SharedPreferences,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    ): MemberRepository {
        return HomeRepository(
            appContext,
            sharedPrefs,
            memberLocalSource, memberRemoteSource, remoteConfig,
            gson,
            dataHelper,
            schedulerProvider,
            compositeDisposable

        )
    }


    @Provides
    fun provideMemberRemoteSource(
        retrofitApi: RemoteApi,
        sharedPrefsPreferences: SharedPreferences,
        gson: Gson,
        offersWebService: OffersApi,
    ): MemberRemoteSource {
        return MemberRemoteSourceImpl(
            retrofitApi, gson, sharedPrefsPreferences, LocationProvider.instance, offersWebService

        )
    }
    @Provides
    fun provideMemberLocalSource(
        memberDBP: MemberDbProvider,
        fullAddressDBP: AddressRepository,
        sharedPrefsPreferences: SharedPreferences,
        preferenceChangeNotifier: PreferenceChangeNotifier,
        compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    ): MemberLocalSource {


        // The notifier's change stream is what lets the local source push the cart and unread
        // counts again after each preference write.
        return MemberLocalSourceImpl(
            memberDBP,fullAddressDBP,
            sharedPrefsPreferences,
            preferenceChangeNotifier,

            compositeDisposable)
    }


    @Provides
    fun provideFullAddressDb(context: Context): AddressRepository {
        return AddressRepository(context)
    }

    @Provides
    fun provideMemberDb(context: Context): MemberDbProvider {
        return MemberDbProvider(context)
    }

    @Provides
    fun provideDataHelper(
        context: Context,
        editPreferences: SharedPreferences.Editor,
        schedulerProvider: SchedulerProvider,
    ): DataHelper {
        return DataHelper(context, editPreferences,schedulerProvider)
    }

    @Provides
    fun provideCacheDb(context: Context): DatabaseInitializer {
        return DatabaseInitializer(context)
    }

    @Provides
    fun provideCompositeDisposable(): io.reactivex.disposables.CompositeDisposable {
        return io.reactivex.disposables.CompositeDisposable()
    }
}
