/*
 * Assembles the OTP sign-up graph and injects its view model factory into SignUpFragment.
 * initialize() wires the providers as a chain. DataHelper and the local stores feed the member
 * repository. The Retrofit-backed web services feed the remote source. Both meet in the OTP
 * repository, which the factory wraps. Each provider is wrapped in DoubleCheck, so its object is
 * built on the first get() and shared afterwards; nothing is built until inject runs.
 */
package app.otpValidation.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.helper.DataHelper;

import com.symelor.data.api.HomeDeliveryApi;

import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.showcase.ShowCaseRepository;

import app.auth.view.SignUpFragment;
import app.auth.viewmodel.OtpViewModelFactory;
import app.di.AppComponent;
import app.di.module2.DataProvidersModule;
import app.language.LocaleHelper;
import app.login.otp.MemberRemoteSource;
import app.login.otp.MemberRepository;
import app.login.otp.OtpRepository;
import app.network.SchedulerProvider;
import app.util.Marker;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds the OTP entry graph from DataProvidersModule; context, preferences, Retrofit, Gson,
 * schedulers, remote config and analytics come from the auth component on every get().
 */
public final class DaggerSignUpComponent implements SignUpComponent {
  /**
   * Kept as a field because the provider lambdas call it lazily, after the constructor has
   * returned.
   */
  private final AppComponent authComponent;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<DataHelper> dataHelperProvider;

  private Provider<AddressRepository> addressDbProvider;

  /**
   * Fully qualified because a different MemberRepository from app.login.otp is also imported; this
   * one comes from provideMemberDb.
   */
  private Provider<com.symelor.data.repository.MemberRepository> memberDbProvider;

  private Provider<ShortAddressLocalSource> shortAddressDbProvider;

  private Provider<ShowCaseRepository> showCaseViewDbProvider;

  /**
   * Typed as the cart package's AddressRepository, which is distinct from the address
   * AddressRepository imported above.
   */
  private Provider<com.symelor.data.cart.AddressRepository> deliveryLocationProvider;

  private Provider<MemberRepository> memberRepositoryImplProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<Marker> otpWebServiceProvider;

  private Provider<HomeDeliveryApi> homeDeliveryWebServiceProvider;

  private Provider<LocationApi> addressWebServiceProvider;

  private Provider<AuthService> authWebServiceProvider;

  private Provider<RemoteApi> memberWebServiceProvider;

  private Provider<LocaleHelper> localeHelperProvider;

  private Provider<MemberRemoteSource> memberRemoteSourceProvider;

  private Provider<OtpRepository> otpRepositoryProvider;

  private Provider<OtpViewModelFactory> viewModelFactoryProvider;

  private DaggerSignUpComponent(DataProvidersModule module, AppComponent authComponent) {
    this.authComponent = authComponent;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * context(), preferences() and scheduler() throw NullPointerException with this message if
   * authComponent returns null. They are called each time a provider lambda first runs, not once
   * per component.
   */
  private Context context() {
    return Preconditions.checkNotNull(authComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  private SharedPreferences preferences() {
    return Preconditions.checkNotNull(authComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  private SchedulerProvider scheduler() {
    return Preconditions.checkNotNull(authComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The lambdas defer every get() call, so all fields are assigned before any object is built. A
   * provider only needs its dependencies' fields to be set by the time of its own first get().
   */
  private void initialize(final DataProvidersModule module) {
    // This single container goes to both the OTP repository and the view model factory.
    this.compositeDisposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    this.dataHelperProvider = DoubleCheck.provider(() -> module.provideDataHelper(context(), authComponent.getPreferencesEditor(), scheduler()));
    this.addressDbProvider = DoubleCheck.provider(() -> module.provideAddressDb(context()));
    this.memberDbProvider = DoubleCheck.provider(() -> module.provideMemberDb(context()));
    this.shortAddressDbProvider = DoubleCheck.provider(() -> module.provideShortAddressDb(context()));
    this.showCaseViewDbProvider = DoubleCheck.provider(() -> module.provideShowCaseViewDb(context()));
    this.deliveryLocationProvider = DoubleCheck.provider(module::provideDeliveryLocationProvider);
    // DataHelper and the four local stores come from their DoubleCheck caches, so the OTP
    // repository below sees the same DataHelper instance as this member repository.
    this.memberRepositoryImplProvider = DoubleCheck.provider(() -> module.provideMemberRepositoryImpl(
        context(), dataHelperProvider.get(), addressDbProvider.get(), memberDbProvider.get(), scheduler(),
        shortAddressDbProvider.get(), showCaseViewDbProvider.get(), deliveryLocationProvider.get(), preferences()));
    this.geocoderProvider = DoubleCheck.provider(() -> module.provideGeocoder(context()));
    // Each web service is created from authComponent.getRetrofit() on first use and then kept, so
    // getRetrofit() runs once per service.
    this.otpWebServiceProvider = DoubleCheck.provider(() -> module.provideOtpWebService(authComponent.getRetrofit()));
    this.homeDeliveryWebServiceProvider = DoubleCheck.provider(() -> module.provideHomeDeliveryWebService(authComponent.getRetrofit()));
    this.addressWebServiceProvider = DoubleCheck.provider(() -> module.provideAddressWebService(authComponent.getRetrofit()));
    this.authWebServiceProvider = DoubleCheck.provider(() -> module.provideAuthWebService(authComponent.getRetrofit()));
    this.memberWebServiceProvider = DoubleCheck.provider(() -> module.provideMemberWebService(authComponent.getRetrofit()));
    this.localeHelperProvider = DoubleCheck.provider(module::provideLocaleHelper);
    // Gson is taken straight from authComponent during this first build rather than through a
    // cached provider.
    this.memberRemoteSourceProvider = DoubleCheck.provider(() -> module.provideMemberRemoteSource(
        context(), geocoderProvider.get(), otpWebServiceProvider.get(), authComponent.getGson(),
        homeDeliveryWebServiceProvider.get(), addressWebServiceProvider.get(), authWebServiceProvider.get(),
        memberWebServiceProvider.get(), localeHelperProvider.get(), preferences()));
    // The first get() here also builds DataHelper, the member repository, the remote source and
    // the disposable container if they do not exist yet.
    this.otpRepositoryProvider = DoubleCheck.provider(() -> module.provideMemberRepository(
        context(), dataHelperProvider.get(), memberRepositoryImplProvider.get(), authComponent.getErrorReporter(),
        memberRemoteSourceProvider.get(), authComponent.getStorage(), scheduler(), compositeDisposableProvider.get(),
        preferences()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideMemberViewModelFactory(
        otpRepositoryProvider.get(), compositeDisposableProvider.get()));
  }

  @Override
  public void inject(SignUpFragment fragment) {
    // Every inject receives the same cached factory instance.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private DataProvidersModule dataProvidersModule;

    private AppComponent authComponent;

    private Builder() {
    }

    public Builder dataProvidersModule(DataProvidersModule module) {
      this.dataProvidersModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder authComponent(AppComponent authComponent) {
      this.authComponent = Preconditions.checkNotNull(authComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new DataProvidersModule. authComponent is required,
     * and build() throws IllegalStateException without it.
     */
    public SignUpComponent build() {
      if (dataProvidersModule == null) {
        this.dataProvidersModule = new DataProvidersModule();
      }
      Preconditions.checkBuilderRequirement(authComponent, AppComponent.class);
      return new DaggerSignUpComponent(dataProvidersModule, authComponent);
    }
  }
}
