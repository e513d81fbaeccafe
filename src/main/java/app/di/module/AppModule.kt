/*
 * Dagger module that builds the app's singleton graph. It wires Retrofit service interfaces, local
 * stores and the Geocoder into local and remote data sources, which GuestUserManager receives as
 * the UserRepository. Retrofit, Gson, SchedulerProvider, SharedPreferences, its Editor and the
 * named application Context are not provided here, so the component must supply them. Every
 * binding is @Singleton, so each object is built once per component and shared.
 */
package app.di.module

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.data.repository.GuestUserManager
import app.data.repository.LocalDataSource
import app.data.repository.LocalDataSourceImpl
import app.data.repository.RemoteDataSource
import app.data.repository.RemoteDataSourceImpl
import app.data.repository.UserRepository
import app.network.SchedulerProvider
import app.otp.viewmodel.OtpViewModelFactory
import app.util.OTPWebservice
import com.google.gson.Gson
import com.symelor.data.location.api.LocationApi
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.remote.api.RemoteApi
import com.symelor.data.repository.MemberRepository
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * The same instance is injected into GuestUserManager and OtpViewModelFactory. Clearing or
     * disposing it from either one affects subscriptions held by the other.
     */
    @Singleton
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Each service interface is generated from the one shared Retrofit, so all of them use its
     * base URL, converters and call adapters.
     */
    @Provides
    @Singleton
    fun provideAddressWebService(retrofit: Retrofit): LocationApi =
        retrofit.create(LocationApi::class.java)

    @Provides
    @Singleton
    fun provideAuthWebService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)

    @Provides
    @Singleton
    fun provideShortAddressDb(@Named("application_context") context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    @Provides
    @Singleton
    fun provideDataHelper(
        @Named("application_context") context: Context,
        scheduler: SchedulerProvider,
        prefsEditor: SharedPreferences.Editor
    ): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }

    /**
     * AddressRepository is a Kotlin object, so this returns that one instance rather than
     * constructing anything.
     */
    @Provides
    @Singleton
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository
    }

    /**
     * The default locale is read once, when the singleton is built, so a later locale change does
     * not alter the language of reverse-geocoded addresses.
     */
    @Provides
    @Singleton
    fun provideGeocoder(@Named("application_context") context: Context): Geocoder =
        Geocoder(context, Locale.getDefault())

    @Provides
    @Singleton
    fun provideLocalRepository(
        deliveryLocationProvider: AddressRepository,
        shortAddressDBP: ShortAddressLocalSource,
        memberDBP: MemberRepository,
        dataHelper: DataHelper
    ): LocalDataSource = LocalDataSourceImpl(
        dataHelper = dataHelper,
        memberDBP = memberDBP,
        shortAddressDBP = shortAddressDBP,
        deliveryLocationProvider = deliveryLocationProvider
    )

    @Provides
    @Singleton
    fun provideMemberDb(@Named("application_context") context: Context): MemberRepository {
        return MemberRepository(context)
    }

    @Provides
    @Singleton
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi = retrofit.create(RemoteApi::class.java)

    @Provides
    @Singleton
    fun provideOtpWebService(retrofit: Retrofit): OTPWebservice = retrofit.create(OTPWebservice::class.java)

    /**
     * Builds RemoteDataSourceImpl from the injected services. It reads the auth token and member
     * uid from this same SharedPreferences.
     */
    @Provides
    @Singleton
    fun provideRemoteRepository(
        @Named("application_context") context: Context,
        geocoder: Geocoder,
        preferences: SharedPreferences,
        authWebService: AuthService,
        otpWebservice: OTPWebservice,
        addressWebService: LocationApi,
        memberWebService: RemoteApi,
        gson: Gson
    ): RemoteDataSource = RemoteDataSourceImpl(
        context = context,
        geocoder = geocoder,
        preferences = preferences,
        addressWebService = addressWebService,
        authWebService = authWebService,
        otpWebservice = otpWebservice,
        memberWebService = memberWebService,
        gson = gson
    )

    /**
     * GuestUserManager is the concrete UserRepository and receives the local and remote sources,
     * scheduler, preferences and the shared disposable.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        @Named("application_context") context: Context,
        local: LocalDataSource,
        remote: RemoteDataSource,
        scheduler: SchedulerProvider,
        preferences: SharedPreferences,
        compositeDisposable: CompositeDisposable
    ): UserRepository {
        return GuestUserManager(
            context,
            local,
            remote,
            scheduler,
            preferences,
            compositeDisposable
        )
    }

    /**
     * Despite its name, this provides OtpViewModelFactory, built on the singleton UserRepository.
     */
    @Provides
    @Singleton
    fun provideAuthUseCase(
        repo: UserRepository,
        compositeDisposable: CompositeDisposable
    ) : OtpViewModelFactory {
        return OtpViewModelFactory(
            repository = repo,
            compositeDisposable = compositeDisposable
        )
    }
}
