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
import o.l_2;

/**
 * Wires BogoModule and AppDependencies into one provider graph and injects a BogoViewModelFactory
 * into BogoOfferBottomSheetFragment.
 */
public final class DaggerOffersComponent implements BogoComponent {
  private i.a.a<HomeDeliveryApi> dataSourceProvider;

  private i.a.a<BogoRemoteSource> repositoryProvider;

  private i.a.a<BogoRepository> useCaseProvider;

  private i.a.a<Context> contextProvider;

  private i.a.a<SharedPreferences> preferencesProvider;

  private i.a.a<l_2> localDbProvider;

  private i.a.a<Gson> gsonProvider;

  private i.a.a<SchedulerProvider> dataSourceBusProvider;

  private i.a.a<h.a.y.b> busProvider;

  private i.a.a<BogoViewModelFactory> presenterProvider;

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

    // f.a.a.a wraps a factory so that its value is created once and then reused
    this.contextProvider = new ContextProvider(appDependenciesParam);
    // Providers backed by AppDependencies are not wrapped, so each get calls AppDependencies
    // again. Here they are passed only to wrapped factories, so each one is read while the wrapped
    // value is first built.
    this.preferencesProvider =
        new PreferencesProvider(appDependenciesParam);
    this.localDbProvider = new LocalDbProvider(appDependenciesParam);
    // localDbProvider must already be assigned at this point. The factory stores the field's
    // current value, so moving an assignment below its first use would pass null.
    this.dataSourceProvider =
        f.a.a.a(ProvidesLocalDataSourceFactory.create(bogoModuleParam, localDbProvider));
    this.gsonProvider = new GsonProvider(appDependenciesParam);

    this.repositoryProvider =
        f.a.a.a(ProvidesOfferRepositoryFactory.create(bogoModuleParam, preferencesProvider, dataSourceProvider, gsonProvider));

    this.dataSourceBusProvider = new DataSourceProvider(appDependenciesParam);
    // This one busProvider is handed to both the use case and presenter factories, so both receive
    // the same bus instance.
    this.busProvider = f.a.a.a(ProvidesBusFactory.create(bogoModuleParam));
    this.useCaseProvider = f.a.a.a(ProvidesOfferUseCaseFactory.create(
        bogoModuleParam, contextProvider, repositoryProvider, dataSourceBusProvider, busProvider));

    this.presenterProvider =
        f.a.a.a(ProvidesOfferPresenterFactory.create(bogoModuleParam, useCaseProvider, busProvider));
  }

  private BogoOfferBottomSheetFragment injectPresenter(BogoOfferBottomSheetFragment instance) {
    // Every fragment injected by this component gets the same BogoViewModelFactory, because
    // presenterProvider is wrapped.
    BogoOfferBottomSheetFragmentInjector.injectViewModelFactory(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BogoOfferBottomSheetFragment bogoOfferBottomSheetFragment) {
    injectPresenter(bogoOfferBottomSheetFragment);
  }

  private static class ContextProvider implements i.a.a<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context context = component.getContext();
      f.a.b.c(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }

  private static class PreferencesProvider implements i.a.a<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      SharedPreferences preferences = component.getPreferences();
      f.a.b.c(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  private static class LocalDbProvider implements i.a.a<l_2> {
    private final AppDependencies component;

    LocalDbProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public l_2 get() {
      // The l_2 value comes from getRetrofit on AppDependencies.
      l_2 localDb = component.getRetrofit();
      f.a.b.c(localDb, "Cannot return null from a non-@Nullable component method");
      return localDb;
    }
  }

  private static class GsonProvider implements i.a.a<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson gson = component.getGson();
      f.a.b.c(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  private static class DataSourceProvider implements i.a.a<SchedulerProvider> {
    private final AppDependencies component;

    DataSourceProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      // The SchedulerProvider comes from getApiService, and the component stores this provider in
      // dataSourceBusProvider.
      SchedulerProvider schedulerProvider = component.getApiService();
      f.a.b.c(schedulerProvider, "Cannot return null from a non-@Nullable component method");
      return schedulerProvider;
    }
  }

  public static final class OffersComponentBuilder {
    private BogoModule bogoModule;

    private AppDependencies appDependencies;

    private OffersComponentBuilder() {
    }

    /**
     * Returns this so the call can chain into build.
     */
    public OffersComponentBuilder setComponent(AppDependencies component) {
      f.a.b.b(component);
      this.appDependencies = component;
      return this;
    }

    public BogoComponent build() {
      // Nothing in this builder assigns bogoModule, so every build creates a fresh BogoModule.
      if (bogoModule == null) {
        this.bogoModule = new BogoModule();
      }
      f.a.b.a(appDependencies, AppDependencies.class);
      return new DaggerOffersComponent(bogoModule,appDependencies);
    }
  }
}
