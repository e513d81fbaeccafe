/*
 * Dagger module that wires the support-banner feature. Retrofit yields the HomeDeliveryApi, which
 * combines with preferences, the address repository and Gson to build SupportRemoteImpl. That
 * remote, together with the scheduler, remote config and a CompositeDisposable, builds
 * SupportRepositoryImpl, and the repository in turn feeds HomeDeliveryViewModelFactory. No
 * provider is scoped, so Dagger calls each one anew every time its type is requested.
 */
package app.di.supportlocalshop

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.support.data.SupportRemoteImpl
import app.support.data.SupportRemoteSource
import app.support.data.SupportRepository
import app.support.data.SupportRepositoryImpl
import home.viewmodel.HomeDeliveryViewModelFactory
import com.google.gson.Gson
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class SupportModule {

    /**
     * Because this is unscoped, the repository and the view-model factory each get their own
     * CompositeDisposable, and disposing one leaves the other's subscriptions running.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {

        // AddressRepository is a Kotlin object, so the singleton itself is returned instead of a
        // newly built instance.
        return AddressRepository
    }


    @Provides
    fun provideSupportRemote(context: Context,
                            sharedPreferences: SharedPreferences,
                            deliveryLocationProvider: AddressRepository,
                            gson: Gson,
                            homeDeliveryWebService: HomeDeliveryApi,
    ): SupportRemoteSource {

        // Arguments follow the SupportRemoteImpl constructor order, which puts the web service
        // before Gson, not the order of this method's parameters.
        return SupportRemoteImpl(
                context,
                sharedPreferences,
                deliveryLocationProvider,
                homeDeliveryWebService,
                gson
        )
    }
    @Provides
    fun provideSupportRepository(context: Context,
                          scheduler: SchedulerProvider,
                          remote: SupportRemoteSource,
                            remoteConfig: RemoteConfig,
                          compositeDisposable: CompositeDisposable,
                                       gson: Gson
                                       ): SupportRepository {
        return SupportRepositoryImpl(
                context,
                remote,
                scheduler,
                remoteConfig,
                compositeDisposable,
                gson
        )
    }

    @Provides
    fun provideViewModelFactory(
            repo: SupportRepository,
            compositeDisposable: CompositeDisposable
    ): HomeDeliveryViewModelFactory {
        return HomeDeliveryViewModelFactory(repo,  compositeDisposable)
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

}
