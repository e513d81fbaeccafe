/*
 * Serves two roles. It exposes core values such as context, Retrofit, Gson and preferences to
 * dependent components like DaggerAddressSaver, through null-checked getters that forward to
 * AppDependencies. It also builds the auth chain for AuthActivity: initialize wires the databases
 * and local source, the web service and remote source, then the auth repository and view model
 * factory, each in DoubleCheck so it is made on first get() and reused after. The initialize
 * lambdas read core values through those same getters, so a null from the core fails there too.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.auth.host.view.AuthActivity;
import com.symelor.auth.host.view.AuthInjector;
import com.symelor.core.utils.LocationFacade;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.repository.MemberRepository;

import analytics.AnalyticsWrapper;
import app.auth.data.AuthLocalSource;
import app.auth.data.AuthRemoteSource;
import app.auth.data.AuthRepository;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.viewmodel2.MemberViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The auth graph (AppModule) on top of the core dependencies. Providers wrapped in DoubleCheck
 * create their object once per component; the core values are asked of AppDependencies each time.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Queried on every getter call; nothing obtained from it is stored in this class.
   */
  private final AppDependencies core;

  /**
   * One disposable per component, shared by the auth repository and the view model factory.
   */
  private Provider<CompositeDisposable> compositeDisposableProvider;

  private Provider<AddressRepository> databaseProvider;

  private Provider<MemberRepository> memberDatabaseProvider;

  private Provider<AuthLocalSource> localSourceProvider;

  private Provider<AuthService> webServiceProvider;

  private Provider<AuthRemoteSource> remoteSourceProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<MemberViewModelFactory> viewModelFactoryProvider;

  /**
   * Reached only from build(), with the module defaulted and the core checked to be present.
   */
  private DaggerAppComponent(AppModule module, AppDependencies core) {
    this.core = core;
    initialize(module);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule module) {
    this.compositeDisposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    // Two separate databases, each opened from the context and cached, both handed to the local
    // source below.
    this.databaseProvider = DoubleCheck.provider(() -> module.provideDatabase(getContext()));
    this.memberDatabaseProvider = DoubleCheck.provider(() -> module.provideMemberDatabase(getContext()));
    this.localSourceProvider = DoubleCheck.provider(() -> module.provideLocalSource(
        databaseProvider.get(), memberDatabaseProvider.get(), getPreferences()));
    this.webServiceProvider = DoubleCheck.provider(() -> module.provideWebService(getRetrofit()));
    this.remoteSourceProvider = DoubleCheck.provider(() -> module.provideRemoteSource(
        webServiceProvider.get(), getGson()));
    // Takes six inputs; the core values are fetched when this provider first runs, which in this
    // class happens on the first inject().
    this.authRepositoryProvider = DoubleCheck.provider(() -> module.provideAuthRepository(
        getContext(), localSourceProvider.get(), remoteSourceProvider.get(), getSchedulerProvider(),
        getPreferences(), compositeDisposableProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideViewModelFactory(
        authRepositoryProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Each getter forwards one core value and, if the core returns null, throws NullPointerException
   * with the message instead of passing null on.
   */
  @Override
  public LocationFacade getUtils() {
    return Preconditions.checkNotNull(core.getLocationSource(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(core.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNull(core.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(core.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    return Preconditions.checkNotNull(core.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsWrapper getStorage() {
    return Preconditions.checkNotNull(core.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteConfig getErrorReporter() {
    return Preconditions.checkNotNull(core.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getPreferences() {
    return Preconditions.checkNotNull(core.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences.Editor getPreferencesEditor() {
    return Preconditions.checkNotNull(core.getEditor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AuthActivity activity) {
    // Asking for the factory here triggers the rest of the chain on the first call; later
    // activities get the same factory.
    AuthInjector.injectPresenter(activity, viewModelFactoryProvider.get());
  }

  public static final class Builder {
    private AppModule appModule;

    private AppDependencies coreComponent;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * appModule defaults to a new AppModule; coreComponent is required, so build() throws
     * IllegalStateException if it was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new DaggerAppComponent(appModule, coreComponent);
    }
  }
}
