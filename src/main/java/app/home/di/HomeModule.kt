/*
 * Wires the home delivery graph with plain provider methods. Retrofit supplies HomeDeliveryApi,
 * which HomeDeliveryRemoteImpl combines with preferences, Gson and AddressRepository.
 * OrdersPresenter then serves as the HomeDeliveryRepository, and OrderCompleteViewModelFactory
 * wraps it. Whoever calls these methods decides how instances are shared, since each call builds a
 * new object apart from the AddressRepository object.
 */
package app.home.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.home.data.HomeDeliveryRemote
import app.home.data.HomeDeliveryRemoteImpl
import app.home.data.HomeDeliveryRepository
import app.home.data.MemberStateRepository
import app.home.data.MemberStateRepositoryImpl
import app.home.data.OrdersPresenter
import app.network.SchedulerProvider
import app.ordercomplete.viewmodel.OrderCompleteViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.repository.MemberRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

class HomeModule {


    /**
     * Retrofit generates the API implementation from the annotated interface.
     */
    fun provideWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideMemberDatabase(context: Context): MemberRepository {
        return MemberRepository(context)
    }

    /**
     * This returns the AddressRepository object itself, so every caller gets the same instance.
     */
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository
    }


    /**
     * The constructor order is API, address source, preferences, gson, which differs from the
     * parameter order here.
     */
    fun provideRemoteSource(
        homeDeliveryWebService: HomeDeliveryApi,
        sharedPreferences: SharedPreferences,
        gson: Gson,
        deliveryLocationProvider: AddressRepository
    ): HomeDeliveryRemote {
        return HomeDeliveryRemoteImpl(
            homeDeliveryWebService,
            deliveryLocationProvider,
            sharedPreferences,
            gson
        )
    }

    fun provideMemberStateRepository(
        memberDBP: MemberRepository,
        sharedPreferences: SharedPreferences
    ): MemberStateRepository {
        return MemberStateRepositoryImpl(memberDBP, sharedPreferences)
    }

    /**
     * Each call makes a new container. The repository and the view model factory share disposal
     * only if they receive the same instance.
     */
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * local is the member-state source and remote is the network source. OrdersPresenter receives
     * both, along with schedulers, remote config, preferences and the disposable.
     */
    fun provideRepository(
        appContext: Context,
        local: MemberStateRepository,
        remote: HomeDeliveryRemote,
        schedulerProvider: SchedulerProvider,
        remoteConfig: RemoteConfig,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable,
    ): HomeDeliveryRepository {
        return OrdersPresenter(
            appContext = appContext,
            memberState = local,
            webService = remote,
            schedulerProvider = schedulerProvider,
            remoteConfig = remoteConfig,
            compositeDisposable = compositeDisposable,
            preferences = preferences,
        )
    }



    /**
     * The repository and disposable given here are the ones the factory hands on.
     */
    fun provideViewModelFactory(
        repo: HomeDeliveryRepository,
        compositeDisposable: CompositeDisposable
    ): OrderCompleteViewModelFactory {
        return OrderCompleteViewModelFactory(repo, compositeDisposable)
    }
}
