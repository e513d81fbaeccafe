/*
 * Builds the login and member-data object graph by hand. Storage-backed local sources and Retrofit
 * service interfaces are created first. They are then combined into MemberRepositoryImpl and
 * RemoteAuthRepository, which OtpAuthRepository wraps as the OtpRepository handed to
 * OtpViewModelFactory. Each function only constructs or returns an object, so whatever calls them
 * decides scope and reuse.
 */
package app.di.module2

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import analytics.AnalyticsWrapper
import app.auth.viewmodel.OtpViewModelFactory
import app.language.LocaleHelper
import app.login.otp.MemberRemoteSource
import app.login.otp.MemberRepository
import app.login.otp.MemberRepositoryImpl
import app.login.otp.OtpAuthRepository
import app.login.otp.OtpRepository
import app.login.otp.RemoteAuthRepository
import app.network.SchedulerProvider
import app.util.Marker
import app.common.res.config.RemoteConfig
import com.google.gson.Gson
import com.symelor.data.address.AddressRepository as AddressLocalSource
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.location.api.LocationApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.helper.DataHelper
import com.symelor.data.cart.AddressRepository as DeliveryLocationProvider
import com.symelor.data.api.HomeDeliveryApi
import com.symelor.data.repository.MemberRepository as MemberLocalSource
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.showcase.ShowCaseRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import retrofit2.Retrofit

class DataProvidersModule {

    fun provideMemberRepositoryImpl(context: Context, dataHelper: DataHelper,
                                    addressDbp: AddressLocalSource,
                                    memberDbp: MemberLocalSource,
                                    scheduler: SchedulerProvider,
                                    shortAddressDbp: ShortAddressLocalSource,
                                    showCaseViewDbp: ShowCaseRepository,
                                    deliveryLocationProvider: DeliveryLocationProvider, pref: SharedPreferences): MemberRepository {
        // Arguments follow MemberRepositoryImpl's constructor order, not this function's parameter
        // order: memberDbp comes before addressDbp, and scheduler sits near the end. The local
        // sources have distinct types, so swapping them fails to compile, but keep the order in
        // mind when adding parameters.
        return MemberRepositoryImpl(context, dataHelper, memberDbp, addressDbp, shortAddressDbp, showCaseViewDbp, deliveryLocationProvider, scheduler, pref)
    }

    fun provideMemberRepository(context: Context, dataHelper: DataHelper,
                                local: MemberRepository,
                                remoteConfig: RemoteConfig,
                                remote: MemberRemoteSource,
                                analyticsWrapper: AnalyticsWrapper,
                                schedulerProvider: SchedulerProvider,
                                compositeDisposable: CompositeDisposable,
                                pref: SharedPreferences): OtpRepository {
        // Takes the MemberRepository as its local side and the MemberRemoteSource as its remote
        // side, so both must be built before this provider can run.
        return OtpAuthRepository(context, dataHelper, local, remote, remoteConfig, schedulerProvider, pref, analyticsWrapper, compositeDisposable)
    }

    fun provideMemberRemoteSource(context: Context, geocoder: Geocoder,
                                  otpWebservice: Marker,
                                  gson: Gson,
                                  homeDeliveryWebService: HomeDeliveryApi,
                                  addressWebService: LocationApi,
                                  authWebService: AuthService,
                                  memberWebService: RemoteApi,
                                  localeHelper: LocaleHelper,
                                  pref: SharedPreferences): MemberRemoteSource {
        // The Retrofit-created services passed here each have a matching provider below;
        // otpWebservice is the Marker service.
        return RemoteAuthRepository(context, geocoder, pref, homeDeliveryWebService, authWebService,
                addressWebService, otpWebservice, memberWebService, localeHelper, gson)
    }

    fun provideMemberViewModelFactory(repo: OtpRepository, compositeDisposable: CompositeDisposable): OtpViewModelFactory {
        return OtpViewModelFactory(repo, compositeDisposable)
    }

    fun provideShowCaseViewDb(context: Context): ShowCaseRepository {
        return ShowCaseRepository(context)
    }

    fun provideAddressDb(context: Context): AddressLocalSource {
        return AddressLocalSource(context)
    }

    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        // retrofit.create returns a generated implementation of the interface, which takes its
        // base URL, HTTP client and converters from the Retrofit instance passed in.
        return retrofit.create(LocationApi::class.java)
    }

    fun provideGeocoder(context: Context): Geocoder {
        // The locale is fixed when the Geocoder is built, so a later change to the device default
        // does not reach this instance.
        return Geocoder(context, Locale.getDefault())
    }

    fun provideMemberDb(context: Context): MemberLocalSource {
        return MemberLocalSource(context)
    }

    fun provideHomeDeliveryWebService(retrofit: Retrofit): HomeDeliveryApi {
        return retrofit.create(HomeDeliveryApi::class.java)
    }

    fun provideShortAddressDb(context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    fun provideAuthWebService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }

    fun provideDataHelper(context: Context, sharedPreferencesEditor: SharedPreferences.Editor, scheduler: SchedulerProvider): DataHelper {
        // DataHelper receives a SharedPreferences.Editor rather than SharedPreferences, so its
        // preference writes go through an editor supplied from outside.
        return DataHelper(context, sharedPreferencesEditor, scheduler)
    }

    fun provideLocaleHelper(): LocaleHelper {
        // LocaleHelper is a Kotlin object, so every call returns the same single instance.
        return LocaleHelper
    }

    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java)
    }

    fun provideOtpWebService(retrofit: Retrofit): Marker {
        return retrofit.create(Marker::class.java)
    }

    fun provideDeliveryLocationProvider(): DeliveryLocationProvider {
        // Returns the shared instance held by DeliveryLocationProvider, the same object whose
        // selected address id MemberRepositoryImpl updates.
        return DeliveryLocationProvider.instance
    }

    fun provideCompositeDisposable(): CompositeDisposable {
        // Each call returns a new, empty CompositeDisposable. OtpViewModel disposes one in
        // onCleared, and a disposed instance disposes anything added later straight away, so it
        // cannot be reused.
        return CompositeDisposable()
    }
}
