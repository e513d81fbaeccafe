/*
 * Assembles the object graph for the BOGO offer bottom sheet and injects a BogoViewModelFactory
 * into BogoOfferBottomSheetFragment. Five adapter providers read Context, SharedPreferences,
 * Retrofit, Gson and SchedulerProvider from AppDependencies. The module factories then chain them:
 * Retrofit becomes a HomeDeliveryApi, which with the preferences and Gson becomes a
 * BogoRemoteSource, which with the Context, the scheduler and a CompositeDisposable becomes a
 * BogoRepository, and that with the same CompositeDisposable becomes the BogoViewModelFactory.
 * initialize only wires the providers, and no dependency value is requested until inject calls
 * get. Instances come only through OffersComponentBuilder.
 */
package app.bogo.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melvito.offers.bogoOfferBottomSheet.view.BogoOfferBottomSheetFragment;
import com.melvito.offers.bogoOfferBottomSheet.view.BogoOfferBottomSheetFragmentInjector;
import com.symelor.data.api.HomeDeliveryApi;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.bogo.data.BogoRemoteSource;
import app.bogo.data.BogoRepository;
import offers.bogo.viewmodel.BogoViewModelFactory;
import retrofit2.Retrofit;
public final class DaggerOffersComponent implements BogoComponent {
  /**
   * Each provider field is assigned once, in initialize. The DoubleCheck-wrapped ones cache their
   * first value for the lifetime of this component, while the plain adapters ask AppDependencies
   * again on every get.
   */
  private javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private javax.inject.Provider<BogoRemoteSource> remoteSourceProvider;

  private javax.inject.Provider<BogoRepository> repositoryProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * One CompositeDisposable per component, handed to both the repository factory and the
   * view-model factory so that both receive the same instance.
   */
  private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;

  private javax.inject.Provider<BogoViewModelFactory> viewModelFactoryProvider;

  /**
   * Private so that instances come only from OffersComponentBuilder.build, which has already
   * checked appDependenciesParam and filled in bogoModuleParam.
   */
  private DaggerOffersComponent(
      BogoModule bogoModuleParam,
      AppDependencies appDependenciesParam) {

    initialize(bogoModuleParam, appDependenciesParam);
  }

  public static OffersComponentBuilder builder() {
    return new OffersComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BogoModule bogoModuleParam, final AppDependencies appDependenciesParam) {

    // dagger.internal.DoubleCheck.provider wraps a factory so that its value is created once and then reused
    this.contextProvider = new ContextProvider(appDependenciesParam);
    this.preferencesProvider =
        new PreferencesProvider(appDependenciesParam);
    this.retrofitProvider = new RetrofitProvider(appDependenciesParam);
    // retrofitProvider must already be assigned at this point. The factory stores the field's
    // current value, so moving an assignment below its first use would pass null.
    this.homeDeliveryApiProvider =
        dagger.internal.DoubleCheck.provider(ProvidesLocalDataSourceFactory.create(bogoModuleParam, retrofitProvider));
    // Gson is needed only by the remote source, so it is assigned just before that factory is
    // created.
    this.gsonProvider = new GsonProvider(appDependenciesParam);

    // Reads homeDeliveryApiProvider, preferencesProvider and gsonProvider, so all three must be
    // assigned above this statement.
    this.remoteSourceProvider =
        dagger.internal.DoubleCheck.provider(ProvidesOfferRepositoryFactory.create(bogoModuleParam, preferencesProvider, homeDeliveryApiProvider, gsonProvider));

    this.schedulerProvider = new SchedulerProviderSource(appDependenciesParam);
    // busProvider is wrapped before it is passed to two factories. Unwrapped,
    // provideCompositeDisposable would be called once per consumer, and the repository and the
    // view-model factory could receive different instances.
    this.busProvider = dagger.internal.DoubleCheck.provider(ProvidesBusFactory.create(bogoModuleParam));
    // Placed after contextProvider, remoteSourceProvider, schedulerProvider and busProvider
    // because the factory captures all four as they stand now.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(ProvidesOfferUseCaseFactory.create(
        bogoModuleParam, contextProvider, remoteSourceProvider, schedulerProvider, busProvider));

    this.viewModelFactoryProvider =
        dagger.internal.DoubleCheck.provider(ProvidesOfferPresenterFactory.create(bogoModuleParam, repositoryProvider, busProvider));
  }

  /**
   * The first call runs the whole chain of get calls down to AppDependencies. A null from any
   * getter or module method surfaces here as a NullPointerException.
   */
  private BogoOfferBottomSheetFragment injectPresenter(BogoOfferBottomSheetFragment instance) {
    // Every fragment injected by this component gets the same BogoViewModelFactory, because
    // viewModelFactoryProvider is wrapped.
    BogoOfferBottomSheetFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public void inject(BogoOfferBottomSheetFragment bogoOfferBottomSheetFragment) {
    // The fragment is modified in place, so the instance returned by injectPresenter is not
    // needed.
    injectPresenter(bogoOfferBottomSheetFragment);
  }

  /**
   * Adapters like this one expose a single AppDependencies getter as a Provider. They call the
   * getter on every get without caching and turn a null result into a NullPointerException with
   * the message below.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context context = component.getContext();
      dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences preferences = component.getPreferences();
      dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppDependencies component;

    RetrofitProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      // The Retrofit value comes from getRetrofit on AppDependencies.
      Retrofit localDb = component.getRetrofit();
      // Feeds ProvidesLocalDataSourceFactory. Because homeDeliveryApiProvider is wrapped,
      // getRetrofit is reached once through that path per component.
      dagger.internal.Preconditions.checkNotNull(localDb, "Cannot return null from a non-@Nullable component method");
      return localDb;
    }
  }

  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson gson = component.getGson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class SchedulerProviderSource implements javax.inject.Provider<SchedulerProvider> {
    private final AppDependencies component;

    SchedulerProviderSource(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      // The SchedulerProvider comes from getApiService, and the component stores this provider in
      // schedulerProvider.
      SchedulerProvider schedulerProvider = component.getApiService();
      dagger.internal.Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
      return schedulerProvider;
    }
  }

  /**
   * Collects the two inputs for the component. Only AppDependencies is required, and bogoModule is
   * set solely inside build.
   */
  public static final class OffersComponentBuilder {
    private BogoModule bogoModule;

    private AppDependencies appDependencies;

    private OffersComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so the failure points at this call rather
     * than at build.
     */
    public OffersComponentBuilder setComponent(AppDependencies component) {
      dagger.internal.Preconditions.checkNotNull(component);
      this.appDependencies = component;
      return this;
    }

    public BogoComponent build() {
      // A default BogoModule is created when none is set. The field keeps it, so a second build on
      // the same builder reuses that module instance.
      if (bogoModule == null) {
        this.bogoModule = new BogoModule();
      }
      // Throws IllegalStateException when setComponent was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      // Each build returns a new component with its own DoubleCheck caches, so cached values are
      // never shared through the providers of another component.
      return new DaggerOffersComponent(bogoModule,appDependencies);
    }
  }
}
