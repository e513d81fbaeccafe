/*
 * Dagger module that wires the data layer. It turns one Retrofit into the three API services and
 * builds local stores and helpers from Context and preferences. It then layers them into
 * RemoteSourceImpl, UserRepositoryImpl, GuestLoginRepository as the LocationSource, and finally
 * ArrivalViewModelFactory. Context, Retrofit, Gson, SharedPreferences, its Editor and
 * SchedulerProvider are not provided here and have to come from elsewhere in the component. No
 * method carries a scope annotation, so each injection gets a fresh instance unless a method
 * returns a shared object.
 */
package app.data.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.data.repository2.GuestLoginRepository
import app.data.repository2.LocationSource
import app.data.repository2.RemoteSource
import app.data.repository2.RemoteSourceImpl
import app.data.repository2.UserRepository
import app.data.repository2.UserRepositoryImpl
import arrival.viewmodel.ArrivalViewModelFactory
import app.network.SchedulerProvider
import com.google.gson.Gson
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.location.api.LocationApi
import com.symelor.data.auth.api.AuthService
import com.symelor.data.cart.AddressRepository
import com.symelor.data.helper.DataHelper
import com.symelor.data.repository.MemberRepository
import com.symelor.data.remote.api.RemoteApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import java.util.Locale
import io.reactivex.disposables.CompositeDisposable

@Module
class DataModule {

    /**
     * A new CompositeDisposable is made per injection, so the one given to GuestLoginRepository
     * and the one given to ArrivalViewModelFactory are different objects, and disposing one leaves
     * the other's subscriptions running.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideAddressWebService(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    fun provideShortAddressDb(context: Context): ShortAddressLocalSource {
        return ShortAddressLocalSource(context)
    }

    @Provides
    fun provideDataHelper(context: Context, scheduler: SchedulerProvider, prefsEditor: SharedPreferences.Editor): DataHelper {
        return DataHelper(context, prefsEditor, scheduler)
    }

    @Provides
    fun provideDeliveryLocationProvider(): AddressRepository {
        return AddressRepository
    }

    @Provides
    fun provideGeocoder(context: Context): Geocoder {
        return Geocoder(context, Locale.getDefault())
    }

    @Provides
    fun provideUserRepository(deliveryLocationProvider: AddressRepository,
                                       shortAddressDBP: ShortAddressLocalSource,
                                       memberDBP: MemberRepository,
                                       dataHelper: DataHelper): UserRepository {

        return UserRepositoryImpl(dataHelper, memberDBP, shortAddressDBP, deliveryLocationProvider)
    }


    @Provides
    fun provideMemberDb(context: Context): MemberRepository {
        return MemberRepository(context)
    }

    @Provides
    fun provideMemberWebService(retrofit: Retrofit): RemoteApi {
        return retrofit.create(RemoteApi::class.java)
    }

    @Provides
    fun provideRemoteSource(context: Context, geocoder: Geocoder, gson: Gson, preferences: SharedPreferences,
    authWebService: AuthService, addressWebService: LocationApi, memberWebService: RemoteApi) : RemoteSource {
        return RemoteSourceImpl(context, geocoder, preferences, authWebService, addressWebService, memberWebService, gson)
    }

    @Provides
    fun provideLocationSource(context: Context, local: UserRepository, remote: RemoteSource,
    preferences: SharedPreferences, scheduler: SchedulerProvider, compositeDisposable: CompositeDisposable) : LocationSource {
        return GuestLoginRepository(context, local, remote, preferences, scheduler, compositeDisposable)
    }

    @Provides
    fun provideLocationRepository(repo: LocationSource, compositeDisposable: CompositeDisposable): ArrivalViewModelFactory {
        return ArrivalViewModelFactory(repo, compositeDisposable)
    }

    @Provides
    fun provideAuthWebService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }
}
