/*
 * Wires the checkout object graph for Dagger: Retrofit-created API services and local repositories
 * feed CartRepositoryImpl as the remote source and CheckoutLocalDataSourceImpl as the local
 * source, and both feed CheckoutRepository2, which the view model factory receives. No provider
 * carries a scope annotation, so Dagger calls the provider again for every injection point and
 * each consumer gets a fresh repository, API proxy and CompositeDisposable. Context,
 * SharedPreferences, Retrofit, Gson and the other types not provided here must be bound elsewhere
 * in the component.
 */
package app.checkout.di

import android.content.Context
import android.content.SharedPreferences
import app.common.res.config.RemoteConfig
import app.network.SchedulerProvider
import app.cart.repository3.CartRepositoryImpl
import app.cart.repository3.CheckoutLocalDataSource
import app.cart.repository3.CheckoutLocalDataSourceImpl
import app.cart.repository3.CheckoutRemoteDataSource
import app.cart.repository3.CheckoutRepository
import app.cart.repository3.CheckoutRepository2
import checkout.viewmodel.CheckoutViewModelFactory
import app.payment.PaymentLauncher
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.AddressRepository as AllAddressRepository
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.helper.DataHelper
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.repository.AddressRepository
import com.symelor.data.repository.MemberRepository
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.offers.OffersApi
import com.symelor.data.payment.api.RazorpayApi
import com.symelor.data.showcase.ShowCaseRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class CheckoutModule {

    /**
     * Unscoped, so every injection point gets its own CompositeDisposable. The one given to
     * CheckoutViewModelFactory is separate from those held by the local source and
     * repository.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideAddressDatabase(context: Context): AddressRepository {
        return AddressRepository(context)
    }

    @Provides
    fun provideAllAddressDatabase(context: Context): AllAddressRepository {
        return AllAddressRepository(context)
    }

    @Provides
    fun provideCheckoutDataHelper(context: Context,
                                  prefsEditor: SharedPreferences.Editor,
                                  scheduler: SchedulerProvider): DataHelper {
        // DataHelper gets the preferences editor rather than SharedPreferences itself.
        return DataHelper(context, prefsEditor, scheduler)
    }

    @Provides
    fun provideShortAddressDatabase(context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    @Provides
    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        // Returns the named object instead of constructing one, so unlike most providers here
        // every consumer shares one instance.
        return DeliveryLocationProvider
    }

    @Provides
    fun provideCheckoutLocalSource(addressDBP: AddressRepository,
                              memberDBP: MemberRepository,
                              shortDBP: ShortAddressLocalSource,
                              allAddressDBP: AllAddressRepository,
                              showCaseViewDBP: ShowCaseRepository,
                              sharedPrefs: SharedPreferences,
                              sharedPreferencesListenerImpl: PreferenceChangeNotifier,
                              compositeDisposable: CompositeDisposable): CheckoutLocalDataSource {
        // Arguments follow the constructor's order, which puts shortDBP before memberDBP, unlike
        // this method's parameter list.
        return CheckoutLocalDataSourceImpl(addressDBP, shortDBP, memberDBP, allAddressDBP, showCaseViewDBP, sharedPrefs, sharedPreferencesListenerImpl, compositeDisposable)
    }

    @Provides
    fun provideMemberDatabase(context: Context): MemberRepository {
        return MemberRepository(context)
    }

    @Provides
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        // retrofit.create builds a runtime proxy for the annotated interface; each call builds a
        // new one from the same Retrofit instance.
        return retrofit.create(RemoteApi::class.java)
    }

    @Provides
    fun provideOffersWebService(retrofit: Retrofit): OffersApi {
        return retrofit.create(OffersApi::class.java)
    }

    @Provides
    fun provideScheduler(): PaymentLauncher {
        // Returns the PaymentLauncher object rather than a new instance.
        return PaymentLauncher
    }

    @Provides
    fun providePaymentsWebService(retrofit: Retrofit): RazorpayApi {
        return retrofit.create(RazorpayApi::class.java)
    }


    @Provides
    fun provideCheckoutRemoteSource(context: Context,
                              webService: HomeDeliveryApi,
                              memberWebService: RemoteApi,
                              offersWebService: OffersApi,
                              paymentsWebService: RazorpayApi,
                              deliveryLocationProvider: DeliveryLocationProvider,
                              prefs: SharedPreferences,
                              gson: Gson): CheckoutRemoteDataSource {
        // CartRepositoryImpl is the class that implements the remote-source interface.
        return CartRepositoryImpl(context, webService, memberWebService, offersWebService, paymentsWebService, deliveryLocationProvider, prefs, gson)
    }

    @Provides
    fun provideCheckoutRepository(context: Context,
                                local: CheckoutLocalDataSource,
                                remote: CheckoutRemoteDataSource,
                                deliveryLocationProvider: DeliveryLocationProvider,
                                scheduler: SchedulerProvider,
                                sharedPreferences: SharedPreferences,
                                remoteConfig: RemoteConfig,
                                compositeDisposable: CompositeDisposable,
                                dataHelper: DataHelper): CheckoutRepository {
        // Argument order differs from the parameter list: preferences and remote config come
        // before the location provider and scheduler, matching CheckoutRepository2's constructor.
        return CheckoutRepository2(context, local, remote,
                sharedPreferences, remoteConfig, deliveryLocationProvider, scheduler, compositeDisposable, dataHelper)
    }

    @Provides
    fun provideShowCaseDatabase(context: Context): ShowCaseRepository {
        return ShowCaseRepository(context)
    }

    @Provides
    fun provideCheckoutPresenter(repo: CheckoutRepository,
                                 compositeDisposable: CompositeDisposable): CheckoutViewModelFactory {
        // The checkout.viewmodel factory that CheckoutStoresActivity injects, not the
        // CheckoutViewModelFactory in viewmodel2.
        return CheckoutViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        // Supplies the HomeDeliveryApi that provideCheckoutRemoteSource takes as webService.
        return retrofit.create(HomeDeliveryApi::class.java)
    }

}
