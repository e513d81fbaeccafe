/*
 * Dagger module supplying the splash screen graph. Retrofit creates the AuthService for the remote
 * source, and context-built address, member and short address stores feed the local source. Both
 * sources, plus preferences, remote config and schedulers, make the HomePresenter exposed as
 * HomeView, which SearchViewModelFactory then wraps. None of the providers carries a scope, so
 * each request builds a new object.
 */
package ixretro.symelor.com.android.ixretro.splash.di

import android.content.Context
import android.content.SharedPreferences
import analytics.AnalyticsWrapper
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import ixretro.symelor.com.android.ixretro.splash.data.HomePresenter
import ixretro.symelor.com.android.ixretro.splash.data.HomeView
import ixretro.symelor.com.android.ixretro.splash.data.LocalDataSource
import ixretro.symelor.com.android.ixretro.splash.data.LocalDataSourceImpl
import ixretro.symelor.com.android.ixretro.splash.data.RemoteDataSource
import ixretro.symelor.com.android.ixretro.splash.data.RemoteDataSourceImpl
import ixretro.symelor.com.android.ixretro.search.viewmodel.SearchViewModelFactory
import com.google.gson.Gson
import com.symelor.data.address.AddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.auth.api.AuthService
import com.symelor.data.repository.MemberRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class SplashModule {
    /**
     * Unscoped, so the presenter and the view model factory each receive a separate
     * CompositeDisposable.
     */
    @Provides
    fun providesCompositeDisposable(): CompositeDisposable = CompositeDisposable()
    @Provides
    fun provideAddressDatabase(context: Context): AddressRepository = AddressRepository(context)

    /**
     * Bundles the address, member and short address stores with preferences and analytics into
     * LocalDataSourceImpl.
     */
    @Provides
    fun provideSplashLocalSource(
        addressDBP: AddressRepository,
        memberDBP: MemberRepository,
        shortAddressDBP: ShortAddressLocalSource,
        preferences: SharedPreferences,
        analytics: AnalyticsWrapper
    ): LocalDataSource
            = LocalDataSourceImpl(
        addressDBP,
        memberDBP,
        shortAddressDBP,
        preferences,
        analytics
    )

    @Provides
    fun provideMemberDatabase(context: Context): MemberRepository = MemberRepository(context)

    @Provides
    fun provideSplashRemoteSource(webService: AuthService, gson: Gson): RemoteDataSource =
        RemoteDataSourceImpl(webService, gson)

    /**
     * Returns HomePresenter typed as HomeView, and schedulerProvider is passed ahead of
     * remoteConfig, the reverse of this method's parameter order.
     */
    @Provides
    fun provideSplashRepository(
        sharedPreferences: SharedPreferences,
        context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        remoteConfig: RemoteConfig,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
    ): HomeView =
        HomePresenter(sharedPreferences, context, local, remote, schedulerProvider, remoteConfig,  compositeDisposable)

    @Provides
    fun provideShortAddressDatabase(context: Context): ShortAddressLocalSource = ShortAddressLocalSource(context)

    /**
     * Returns a SearchViewModelFactory built from the HomeView above and its own
     * CompositeDisposable instance.
     */
    @Provides
    fun provideSplashPresenter(
        repo: HomeView,
        compositeDisposable: CompositeDisposable
    ): SearchViewModelFactory {
        return SearchViewModelFactory(repo, compositeDisposable)
    }

    /**
     * Supplies the AuthService that provideSplashRemoteSource hands to RemoteDataSourceImpl.
     */
    @Provides
    fun provideAuthWebService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

}
