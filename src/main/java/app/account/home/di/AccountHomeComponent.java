package app.account.home.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.modules.account.home.repository.AccountHomeRepository;
import app.account.home.repository.MemberLocalSource;
import app.account.home.repository.MemberRemoteSource;
import app.account.home.viewmodel.ViewModelFactory;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.symelor.account.home.view.AccountHomeFragment;
import com.symelor.account.home.view.AccountHomeInjector;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.AddressRepository;
import com.symelor.data.repository.DatabaseInitializer;
import com.symelor.data.store.db.MemberRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
/**
 * Component for the account home screen. Its objects come from the app-wide AppDependencies or
 * from DataModule, and each instance keeps its own graph, so two components built separately share
 * no module-provided objects.
 */
public final class AccountHomeComponent implements HomeComponent {
  private Provider<Context> contextProvider;

  private Provider<RemoteApi> repositoryProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<PreferenceChangeNotifier> utilsProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  private Provider<MemberLocalSource> interactorProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OffersApi> profileProvider;

  private Provider<Retrofit> apiProvider;

  private Provider<MemberRemoteSource> presenterProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<SchedulerProvider> dataStoreProvider;

  private Provider<DataHelper> useCaseProvider;

  private Provider<MemberRepository> remoteSourceProvider;

  private Provider<AddressRepository> localSourceProvider;

  private Provider<DatabaseInitializer> cacheSourceProvider;

  private Provider<RemoteConfig> languageManagerProvider;

  private Provider<AccountHomeRepository> viewModelProvider;

  private Provider<ViewModelFactory> viewInjector;

  /**
   * Used only by the direct getters below, which ask it again on every call instead of going
   * through a provider.
   */
  private final AppDependencies appComponent;

  private AccountHomeComponent(DataModule dataModuleParam, AppDependencies appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dataModuleParam, appComponentParam);
  }

  public static AccountHomeComponentBuilder builder() {
    return new AccountHomeComponentBuilder();
  }

  // Builds the provider graph; module-provided objects are cached once created
  private void initialize(final DataModule dataModuleParam,
      final AppDependencies appComponentParam) {
    // Order matters: each factory keeps the provider field's value at the time of the call. A
    // provider must be assigned before any line that passes it on, or the factory gets null and
    // fails on its first get().
    this.contextProvider = new ContextProvider(appComponentParam);
    this.remoteSourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(dataModuleParam, contextProvider));
    this.localSourceProvider = DoubleCheck.provider(LocalSourceFactory.create(dataModuleParam, contextProvider));
    this.cacheSourceProvider = DoubleCheck.provider(CacheSourceFactory.create(dataModuleParam, contextProvider));
    // Unwrapped providers such as this one ask appComponent on every get() and keep nothing
    // themselves.
    this.apiProvider = new ApiProvider(appComponentParam);
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(dataModuleParam, apiProvider));
    this.preferencesProvider = new PreferencesProvider(appComponentParam);
    this.utilsProvider = new UtilsProvider(appComponentParam);
    this.schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(dataModuleParam));
    this.interactorProvider = DoubleCheck.provider(InteractorFactory.create(dataModuleParam, remoteSourceProvider, localSourceProvider, preferencesProvider, utilsProvider, schedulerProvider));
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.profileProvider = DoubleCheck.provider(ProfileFactory.create(dataModuleParam, apiProvider));
    this.presenterProvider = DoubleCheck.provider(MemberRemoteSourceFactory.create(dataModuleParam, repositoryProvider, preferencesProvider, gsonProvider, profileProvider));
    this.editorProvider = new EditorProvider(appComponentParam);
    this.dataStoreProvider = new DataStoreProvider(appComponentParam);
    this.useCaseProvider = DoubleCheck.provider(DataHelperFactory.create(dataModuleParam, contextProvider, editorProvider, dataStoreProvider));
    this.languageManagerProvider = new LanguageManagerProvider(appComponentParam);
    // Takes ten inputs, including two scheduler sources: schedulerProvider is built from
    // DataModule, and dataStoreProvider is read from appComponent.getApiService().
    this.viewModelProvider = DoubleCheck.provider(ViewModelRepositoryFactory.create(dataModuleParam, contextProvider, interactorProvider, presenterProvider, useCaseProvider, gsonProvider, languageManagerProvider, preferencesProvider, dataStoreProvider, schedulerProvider));
    this.viewInjector = DoubleCheck.provider(PresenterFactory.create(dataModuleParam, viewModelProvider, schedulerProvider));
  }

  /**
   * Every fragment injected through one component receives the same ViewModelFactory instance from
   * viewInjector.
   */
  private AccountHomeFragment injectHomeView2(AccountHomeFragment instance) {
    AccountHomeInjector.injectPresenter(instance, viewInjector.get());
    return instance;
  }

  @Override
  public Context getContext() {
    // A null from appComponent is rejected here with this message instead of being handed to the
    // caller.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SchedulerProvider getSchedulerProvider() {
    // Reads getApiService(), the same source DataStoreProvider uses, and checks it on each call
    // without caching.
    return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteApi getMemberWebService() {
    // Returns the same instance that is also passed into presenterProvider's factory, not a new
    // one.
    return repositoryProvider.get();
  }

  @Override
  public SharedPreferences.Editor getPrefsEditor() {
    return Preconditions.checkNotNull(appComponent.getEditor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AccountHomeFragment accountHomeFragment) {
    injectHomeView2(accountHomeFragment);
  }

  @Override
  public MemberRepository getMemberDb() {
    // remoteSourceProvider holds the MemberRepository; this returns the one instance cached for
    // this component.
    return remoteSourceProvider.get();
  }

  @Override
  public AddressRepository getFullAddressDb() {
    return localSourceProvider.get();
  }

  @Override
  public DatabaseInitializer getCacheDb() {
    return cacheSourceProvider.get();
  }

  /**
   * The only settable input is appComponent. dataModule has no setter, so build() always creates a
   * fresh DataModule.
   */
  public static final class AccountHomeComponentBuilder {
    private DataModule dataModule;

    private AppDependencies appComponent;

    private AccountHomeComponentBuilder() {
    }

    public AccountHomeComponentBuilder appComponent(AppDependencies appComponentParam) {
      // Null is rejected when set, so build() only has to check that this method was called.
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public HomeComponent build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Building without calling appComponent() fails here, after the DataModule has already been
      // created.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new AccountHomeComponent(dataModule, appComponent);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppDependencies appComponent;

    ContextProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies appComponent;

    PreferencesProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<PreferenceChangeNotifier> {
    private final AppDependencies appComponent;

    UtilsProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferenceChangeNotifier get() {
      return Preconditions.checkNotNull(appComponent.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppDependencies appComponent;

    GsonProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiProvider implements Provider<Retrofit> {
    private final AppDependencies appComponent;

    ApiProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppDependencies appComponent;

    EditorProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences.Editor get() {
      return Preconditions.checkNotNull(appComponent.getEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataStoreProvider implements Provider<SchedulerProvider> {
    private final AppDependencies appComponent;

    DataStoreProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LanguageManagerProvider implements Provider<RemoteConfig> {
    private final AppDependencies appComponent;

    LanguageManagerProvider(AppDependencies appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RemoteConfig get() {
      return Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
