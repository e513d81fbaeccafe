/*
 * Wires SplashActivity: inject() sets its viewModelFactory to a SearchViewModelFactory from
 * SplashModule.provideSplashPresenter. That factory wraps a HomeView built by
 * provideSplashRepository from preferences, Context, a RemoteConfig, a SchedulerProvider, a
 * CompositeDisposable and two data sources. The local source combines three repositories with
 * preferences and analytics, and the remote source combines the auth web service with Gson.
 * initialize() only sets up the four cached providers, so no repository or web service is built
 * until the first inject.
 */
package ixretro.symelor.com.android.ixretro.splash.di;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AnalyticsWrapper;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;

import com.google.gson.Gson;
import com.symelor.data.address.AddressRepository;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.auth.api.AuthService;
import com.symelor.data.repository.MemberRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import ixretro.symelor.com.android.ixretro.search.viewmodel.SearchViewModelFactory;
import ixretro.symelor.com.android.ixretro.splash.data.HomeView;
import ixretro.symelor.com.android.ixretro.splash.data.LocalDataSource;
import ixretro.symelor.com.android.ixretro.splash.data.RemoteDataSource;
import ixretro.symelor.com.android.ixretro.splash.view.SplashActivity;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Splash graph over the core AppDependencies. The bindings of SplashModule are unscoped, so each
 * inject call builds a new presenter and view-model factory; only the databases and the web
 * service are kept per component.
 */
public final class DaggerSplashComponent implements SplashComponent {
  private final SplashModule splashModule;

  private final AppDependencies appComponent;

  /**
   * The four providers below are assigned once, in initialize(), which the constructor calls; each
   * wraps its module call in DoubleCheck.
   */
  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<MemberRepository> memberRepositoryProvider;

  private Provider<ShortAddressLocalSource> shortAddressProvider;

  private Provider<AuthService> authServiceProvider;

  private DaggerSplashComponent(SplashModule splashModule, AppDependencies appComponent) {
    this.splashModule = splashModule;
    this.appComponent = appComponent;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    // Reads Context from the core graph on each get(), but each DoubleCheck calls it at most once,
    // on its own first get().
    Provider<Context> contextProvider = new ContextProvider(appComponent);
    addressRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(splashModule.provideAddressDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    memberRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(splashModule.provideMemberDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    shortAddressProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(splashModule.provideShortAddressDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    // Retrofit is read and null-checked only when the auth service is first requested, not when
    // the component is created.
    authServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(splashModule.provideAuthWebService(Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method")), "Cannot return null from a non-@Nullable @Provides method"));
  }

  private LocalDataSource localDataSource() {
    // Read fresh from the core graph on every call; homeView() reads preferences a second time for
    // its own argument.
    SharedPreferences preferences = Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    AnalyticsWrapper analytics = Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
    return splashModule.provideSplashLocalSource(addressRepositoryProvider.get(), memberRepositoryProvider.get(), shortAddressProvider.get(), preferences, analytics);
  }

  private RemoteDataSource remoteDataSource() {
    Gson gson = Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    return splashModule.provideSplashRemoteSource(authServiceProvider.get(), gson);
  }

  private HomeView homeView() {
    SharedPreferences preferences = Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    Context context = Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    RemoteConfig remoteConfig = Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    SchedulerProvider schedulers = Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    CompositeDisposable disposable = splashModule.providesCompositeDisposable();
    // Java evaluates these arguments left to right, so the local source is built before the remote
    // source. On first use this also builds the three databases before the auth service.
    return splashModule.provideSplashRepository(preferences, context, localDataSource(), remoteDataSource(), remoteConfig, schedulers, disposable);
  }

  private SearchViewModelFactory searchViewModelFactory() {
    // homeView() runs first. A second providesCompositeDisposable call follows, and its result
    // goes to the presenter, separate from the call inside homeView().
    return splashModule.provideSplashPresenter(homeView(), splashModule.providesCompositeDisposable());
  }

  @Override
  public void inject(SplashActivity activity) {
    // Each inject builds a new factory chain, but the repositories and auth service inside it are
    // the ones this component caches.
    activity.viewModelFactory = searchViewModelFactory();
  }

  /**
   * Supplies the core Context with a null check; a null throws NullPointerException before any
   * database is built.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppDependencies appComponent;

    ContextProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SplashModule splashModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException here at the setter, not later in build().
     */
    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing appComponent makes build() throw IllegalStateException; the module defaults to a
     * new SplashModule.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerSplashComponent(splashModule, appComponent);
    }
  }
}
