/*
 * Dagger module that wires the confirm-location screen: it builds the Retrofit location API, the
 * local short-address store, the platform Geocoder and a shared CompositeDisposable, combines them
 * into an AddressSaver and an AddressRemoteSource, and hands both to AddressSignUpPresenter. That
 * presenter is bound as the ConfirmLocationRepository and passed to the ViewModelFactory. Bindings
 * marked @Singleton exist once per component instance.
 */
package app.confirmlocation.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import app.address.signup.AddressRemoteSource
import app.address.signup.AddressSaver
import app.address.signup.AddressSignUpPresenter
import app.address.signup.ConfirmLocationRepository
import app.address.signup.GeocoderRemoteSource
import app.address.signup.ShortAddressSaver
import app.network.SchedulerProvider
import app.viewmodel.ViewModelFactory
import com.google.gson.Gson
import com.symelor.data.address.ShortAddressLocalSource
import com.symelor.data.cart.AddressRepository
import com.symelor.data.location.api.LocationApi
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit
import java.util.Locale
import javax.inject.Singleton

@Module
class ConfirmLocationModule {
  /**
   * The same disposable goes to the repository and to the ViewModelFactory, so clearing it in
   * either place disposes subscriptions held by both.
   */
  @Provides
  @Singleton
  fun provideCompositeDisposable(): CompositeDisposable {
    return CompositeDisposable()
  }

  @Provides
  @Singleton
  fun provideAddressWebService(retrofit: Retrofit): LocationApi {
    return retrofit.create(LocationApi::class.java)
  }

  @Provides
  @Singleton
  fun provideShortAddressDBP(context: Context): ShortAddressLocalSource {
    return ShortAddressLocalSource(context)
  }

  @Provides
  @Singleton
  fun provideDeliveryLocationProvider(): AddressRepository {
    // AddressRepository is a Kotlin object, so this returns the one shared instance.
    return AddressRepository
  }

  @Provides
  @Singleton
  fun provideGeocoder(context: Context): Geocoder {
    // Uses the default locale at creation time; a later locale change is not reflected in this
    // singleton.
    return Geocoder(context, Locale.getDefault())
  }

  /**
   * Unscoped, so each injection gets a new saver wrapping the same singleton store and repository.
   */
  @Provides
  fun provideAddressSaver(deliveryLocationProvider: AddressRepository,
      shortAddressDBP: ShortAddressLocalSource): AddressSaver {
    return ShortAddressSaver(shortAddressDBP, deliveryLocationProvider)
  }

  @Provides
  fun provideRemoteSource(geocoder: Geocoder, gson: Gson, preferences: SharedPreferences,
      addressWebService: LocationApi): AddressRemoteSource {
    return GeocoderRemoteSource(geocoder, preferences, addressWebService, gson)
  }

  @Provides
  @Singleton
  fun provideConfirmLocationRepository(context: Context, local: AddressSaver,
      remote: AddressRemoteSource, scheduler: SchedulerProvider,
      compositeDisposable: CompositeDisposable): ConfirmLocationRepository {
    return AddressSignUpPresenter(context, local, remote, scheduler, compositeDisposable)
  }

  @Provides
  @Singleton
  fun provideViewModelFactory(repo: ConfirmLocationRepository,
      compositeDisposable: CompositeDisposable): ViewModelFactory {
    return ViewModelFactory(repo, compositeDisposable)
  }
}
