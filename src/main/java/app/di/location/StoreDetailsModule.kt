/*
 * Dagger bindings for the store-details screen. Retrofit builds the web-service interfaces, which
 * feed StoreDetailsRepository as the remote source. Local stores, preferences and an RxJava
 * CompositeDisposable feed DetailsLocalSourceImpl. Both sources, a Geocoder and DataHelper then
 * feed StoreDetailsPresenter, bound as DetailsViewModel, which in turn goes into
 * CartViewModelFactory. No provider here carries a scope annotation, so every request runs the
 * provider again.
 */
package app.di.location

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.network.SchedulerProvider
import app.store.details.presenter.DetailsLocalSource
import app.store.details.presenter.DetailsLocalSourceImpl
import app.store.details.presenter.DetailsRemoteSource
import app.store.details.presenter.DetailsViewModel
import app.store.details.presenter.StoreDetailsRepository
import app.store.details.presenter.StoreDetailsPresenter
import com.google.gson.Gson
import com.symelor.core.utils.PreferenceChangeNotifier
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.location.api.LocationApi as AddressWebService
import com.symelor.data.offers.OffersApi as OffersWebService
import com.symelor.data.remote.api.RemoteApi as MemberWebService
import com.symelor.data.repository.MemberRepository
import com.symelor.data.store.api.StoreApi
import app.common.res.config.RemoteConfig
import e.h.n.n.viewmodel.CartViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import java.util.Locale

@Module
class StoreDetailsModule {

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): AddressWebService {
        // Retrofit generates an implementation of the interface from its annotations, and the
        // offers and member services below are built the same way.
        return retrofit.create(AddressWebService::class.java)
    }

    /**
     * Both SharedPreferences parameters resolve to the same unqualified binding. The constructor
     * call below is positional, so its argument order, not this parameter order, must match
     * DetailsLocalSourceImpl.
     */
    @Provides
    fun provideLocalSource(
        shortAddressDBP: ShortAddressLocalSource,
        sharedPreferences: SharedPreferences,
        deliveryLocationProvider: AddressRepository,
        sharedPreferencesListenerImpl: PreferenceChangeNotifier,
        compositeDisposable: CompositeDisposable,
        memberDBP: MemberRepository,
        sharedPrefs: SharedPreferences
    ): DetailsLocalSource =
        DetailsLocalSourceImpl(
            sharedPreferences, shortAddressDBP, deliveryLocationProvider,
            sharedPreferencesListenerImpl, compositeDisposable, memberDBP,sharedPrefs
        )

    @Provides
    fun provideGeocoder(context: Context): Geocoder =
        Geocoder(context, Locale.getDefault())

    @Provides
    fun provideOffersWebService(retrofit: Retrofit): OffersWebService =
        retrofit.create(OffersWebService::class.java)

    @Provides
    fun provideMemberWebService(retrofit: Retrofit): MemberWebService {
        return retrofit.create(MemberWebService::class.java)
    }

    /**
     * StoreApi and HomeDeliveryApi are not provided by this module. Arguments are passed
     * positionally in the order StoreDetailsRepository declares, which differs from this parameter
     * list.
     */
    @Provides
    fun provideRemoteSource(
        storesWebService: StoreApi,
        addressWebService: AddressWebService,
        homeDeliveryWebService: HomeDeliveryApi,
        offersWebService: OffersWebService,
        sharedPreferences: SharedPreferences,
        deliveryLocationProvider: AddressRepository,
        gson: Gson,
        memberWebService: MemberWebService
    ): DetailsRemoteSource =
        StoreDetailsRepository(
            addressWebService, homeDeliveryWebService, storesWebService, offersWebService,
            sharedPreferences, deliveryLocationProvider, gson, memberWebService
        )

    /**
     * Builds the presenter that implements DetailsViewModel. Its local and remote sources come
     * from the two providers above, and sharedPreferences and preferences are the same binding.
     */
    @Provides
    fun provideRepository(
        context: Context,
        sharedPreferences: SharedPreferences,
        geocoder: Geocoder,
        local: DetailsLocalSource,
        remote: DetailsRemoteSource,
        schedulerProvider: SchedulerProvider,
        remoteConfig: RemoteConfig,
        preferences: SharedPreferences,
        gson: Gson,
        compositeDisposable: CompositeDisposable,
        dataHelper: DataHelper
    ): DetailsViewModel = StoreDetailsPresenter(
        context, geocoder, sharedPreferences, local, remote, schedulerProvider,
        remoteConfig, preferences, gson, compositeDisposable, dataHelper
    )

    @Provides
    fun provideShortAddressDbp(context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository =
        AddressRepository

    @Provides
    fun provideDataHelper(
        context: Context,
        prefsEditor: SharedPreferences.Editor,
        scheduler: SchedulerProvider,
    ): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }

    @Provides
    fun provideMemberDbp(context: Context): MemberRepository {
        return MemberRepository(context)
    }


    /**
     * Unscoped, so the local source, the presenter and CartViewModelFactory each get their own
     * CompositeDisposable, and clearing one leaves the others' subscriptions running.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Because DetailsViewModel is unscoped, the presenter handed to this factory is a new
     * instance, not one injected elsewhere in the graph.
     */
    @Provides
    fun provideInteractor(
        repo: DetailsViewModel,
        compositeDisposable: CompositeDisposable
    ): CartViewModelFactory {
        return CartViewModelFactory(repo, compositeDisposable)
    }

}
