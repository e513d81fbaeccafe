/*
 * Takes an AppModule and the auth component and assembles the phone entry's view model factory.
 * Local storage (delivery location, short address and member databases, data helper) and remote
 * services (auth, OTP, address and member web services plus a geocoder) feed the user repository,
 * which the factory wraps. Each field below is a DoubleCheck-cached provider, so every object is
 * made at most once per component and shared by all later injections. initialize() only assigns
 * providers; nothing is built before the first onProvided call.
 */
package app.numberValidation.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.MemberRepository;

import app.data.repository.LocalDataSource;
import app.data.repository.RemoteDataSource;
import app.data.repository.UserRepository;
import app.di.AppComponent;
import app.di.module.AppModule;
import app.network.SchedulerProvider;
import app.otp.viewmodel.OtpViewModelFactory;
import app.util.OTPWebservice;
import auth.numbervalidation.view.AuthLoginFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Builds the phone entry graph from AppModule (app.di.module); context, preferences, Retrofit,
 * Gson and schedulers come from the auth component on every get().
 */
public final class DaggerLoginComponent implements LoginComponent {
  private final AppComponent authComponent;

  /**
   * One container for the component, passed to both the user repository and the view model
   * factory.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<LocationApi> addressWebServiceProvider;

  private Provider<AuthService> authWebServiceProvider;

  private Provider<ShortAddressLocalSource> shortAddressDbProvider;

  private Provider<DataHelper> dataHelperProvider;

  private Provider<AddressRepository> deliveryLocationProvider;

  private Provider<Geocoder> geocoderProvider;

  private Provider<MemberRepository> memberDbProvider;

  private Provider<LocalDataSource> localRepositoryProvider;

  private Provider<RemoteApi> memberWebServiceProvider;

  private Provider<OTPWebservice> otpWebServiceProvider;

  private Provider<RemoteDataSource> remoteRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OtpViewModelFactory> viewModelFactoryProvider;

  private DaggerLoginComponent(AppModule module, AppComponent authComponent) {
    this.authComponent = authComponent;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * This helper and the two below read the auth component on each call and throw
   * NullPointerException with the given message when it returns null; Retrofit, Gson and the
   * preferences editor are passed on without this check.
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
   * The lambdas read the provider fields only when they run, so the assignment order here does not
   * matter as long as initialize() finishes before the first get().
   */
  private void initialize(final AppModule module) {
    this.compositeDisposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    this.addressWebServiceProvider = DoubleCheck.provider(() -> module.provideAddressWebService(authComponent.getRetrofit()));
    this.authWebServiceProvider = DoubleCheck.provider(() -> module.provideAuthWebService(authComponent.getRetrofit()));
    this.shortAddressDbProvider = DoubleCheck.provider(() -> module.provideShortAddressDb(context()));
    // The data helper gets the context, schedulers and preferences editor; it is built once, when
    // the local repository is first made.
    this.dataHelperProvider = DoubleCheck.provider(() -> module.provideDataHelper(context(), scheduler(), authComponent.getPreferencesEditor()));
    this.deliveryLocationProvider = DoubleCheck.provider(module::provideDeliveryLocationProvider);
    this.geocoderProvider = DoubleCheck.provider(() -> module.provideGeocoder(context()));
    this.memberDbProvider = DoubleCheck.provider(() -> module.provideMemberDb(context()));
    this.localRepositoryProvider = DoubleCheck.provider(() -> module.provideLocalRepository(
        deliveryLocationProvider.get(), shortAddressDbProvider.get(), memberDbProvider.get(), dataHelperProvider.get()));
    this.memberWebServiceProvider = DoubleCheck.provider(() -> module.provideMemberWebService(authComponent.getRetrofit()));
    this.otpWebServiceProvider = DoubleCheck.provider(() -> module.provideOtpWebService(authComponent.getRetrofit()));
    // The remote repository pulls in the geocoder and all four web services, each web service
    // built from authComponent.getRetrofit() on first use.
    this.remoteRepositoryProvider = DoubleCheck.provider(() -> module.provideRemoteRepository(
        context(), geocoderProvider.get(), preferences(), authWebServiceProvider.get(), otpWebServiceProvider.get(),
        addressWebServiceProvider.get(), memberWebServiceProvider.get(), authComponent.getGson()));
    // Built from both repositories, the checked context, schedulers and preferences, and the
    // shared container; this is where the local and remote chains meet.
    this.userRepositoryProvider = DoubleCheck.provider(() -> module.provideUserRepository(
        context(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), scheduler(), preferences(),
        compositeDisposableProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideAuthUseCase(
        userRepositoryProvider.get(), compositeDisposableProvider.get()));
  }

  @Override
  public void onProvided(AuthLoginFragment fragment) {
    // The first call builds the entire graph; later calls, on any fragment, receive the same
    // factory.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private AppComponent authComponent;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder authComponent(AppComponent authComponent) {
      this.authComponent = Preconditions.checkNotNull(authComponent);
      return this;
    }

    public LoginComponent build() {
      if (appModule == null) {
        // An absent AppModule is replaced by a new one; the auth component is still required, and
        // its absence throws IllegalStateException.
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(authComponent, AppComponent.class);
      return new DaggerLoginComponent(appModule, authComponent);
    }
  }
}
