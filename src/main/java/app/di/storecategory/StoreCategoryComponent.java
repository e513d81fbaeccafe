/*
 * Wires the store-category dependency graph. It takes an AppDependencies and a StoreModule, links
 * the factory classes into a chain of providers and injects a StoreCategoryFragment with the
 * result. initialize builds the chain once, at construction, and wraps each module-backed factory
 * in DoubleCheck so its value is made once per component and then shared. The nested adapters
 * instead read AppDependencies again on every get(). showCategory pulls the cached
 * StoreListViewModelFactory, whose first request builds everything beneath it down through the
 * view repository, the repositories and the APIs. Instances come only from Builder, which requires
 * the AppDependencies.
 */
package app.di.storecategory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.storeCategory.view.CategoryViewInjector;
import com.symelor.stores.storeCategory.view.StoreCategoryFragment;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.shop.home.MemberRepository;
import app.shop.home.StoreRepository;
import app.shop.home.StoreViewRepository;
import app.store.viewmodel2.StoreListViewModelFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class StoreCategoryComponent implements StoreCategoryListener {
  private Provider<Context> contextProvider;

  private Provider<com.symelor.data.repository.MemberRepository> storageProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  private Provider<MemberRepository> memberRepositoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<StoreApi> storeApiProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<StoreRepository> storeRepositoryProvider;

  private Provider<RemoteConfig> remoteConfigProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<DataHelper> dataHelperProvider;

  private Provider<StoreViewRepository> storeViewRepositoryProvider;

  private Provider<StoreListViewModelFactory> viewModelFactoryProvider;

  /**
   * Kept beyond initialize because injectCategoryView reads getApiService() from it directly on
   * every injection.
   */
  private final AppDependencies coreComponent;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final StoreModule storeModule, final AppDependencies coreComponent) {
    // The unwrapped providers (context, preferences, preference notifier, Retrofit, gson, remote config, editor,
    // scheduler) ask coreComponent again on every get().
    this.contextProvider = new ContextProvider(coreComponent);
    // Order matters: each factory captures the current value of the fields passed to it. A
    // provider must therefore be assigned before any line that uses it, or the factory would hold
    // null and fail at its first get().
    this.storageProvider = DoubleCheck.provider(StorageFactory.create(storeModule, contextProvider));
    this.preferencesProvider = new PreferencesProvider(coreComponent);
    this.preferenceChangeNotifierProvider = new PreferenceChangeNotifierProvider(coreComponent);
    // DoubleCheck keeps the first CompositeDisposable, so the member repository, the view
    // repository and the presenter factory all receive one shared instance.
    this.disposableProvider = DoubleCheck.provider(DisposableFactory.create(storeModule));
    this.memberRepositoryProvider = DoubleCheck.provider(LocalStoreFactory.create(storeModule, storageProvider, preferencesProvider, preferenceChangeNotifierProvider, disposableProvider));
    this.retrofitProvider = new RetrofitProvider(coreComponent);
    // ApiFactory and RepositoryFactory share one RetrofitProvider. Because DoubleCheck caches the
    // service each builds, each of them calls getRetrofit() at most once.
    this.storeApiProvider = DoubleCheck.provider(ApiFactory.create(storeModule, retrofitProvider));
    this.remoteApiProvider = DoubleCheck.provider(RepositoryFactory.create(storeModule, retrofitProvider));
    this.addressRepositoryProvider = DoubleCheck.provider(RemoteFactory.create(storeModule));
    this.gsonProvider = new GsonProvider(coreComponent);
    this.storeRepositoryProvider = DoubleCheck.provider(PreferenceStoreFactory.create(storeModule, preferencesProvider, storeApiProvider, remoteApiProvider, addressRepositoryProvider, gsonProvider));
    this.remoteConfigProvider = new RemoteConfigProvider(coreComponent);
    this.editorProvider = new EditorProvider(coreComponent);
    this.schedulerProvider = new SchedulerProviderSource(coreComponent);
    this.dataHelperProvider = DoubleCheck.provider(DataSourceFactory.create(storeModule, contextProvider, editorProvider, schedulerProvider));
    // The cached memberRepositoryProvider, storeRepositoryProvider and dataHelperProvider mean the
    // view repository reuses the instances built above rather than getting fresh ones.
    this.storeViewRepositoryProvider = DoubleCheck.provider(ViewModelFactory.create(storeModule, contextProvider, memberRepositoryProvider, preferencesProvider, storeRepositoryProvider, remoteConfigProvider, gsonProvider, dataHelperProvider, schedulerProvider, disposableProvider));
    // Root of the chain: the first get() here builds the view repository and everything beneath it
    // that is not yet cached.
    this.viewModelFactoryProvider = DoubleCheck.provider(PresenterFactory.create(storeModule, storeViewRepositoryProvider, disposableProvider));
  }

  /**
   * Runs on every showCategory call, so viewModelFactoryProvider.get() and getApiService() are read again
   * for each fragment.
   */
  private StoreCategoryFragment injectCategoryView(StoreCategoryFragment instance) {
    // The DoubleCheck wrapper hands each fragment the same StoreListViewModelFactory for the life
    // of this component.
    CategoryViewInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // SchedulerProviderSource reads the same getApiService() source, so the fragment and the data helper
    // are fed from one method.
    CategoryViewInjector.injectSchedulerProvider(instance, Preconditions.checkNotNull(coreComponent.getApiService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void showCategory(StoreCategoryFragment fragment) {
    // The fragment returned by injectCategoryView is discarded, since the fields are set on the
    // passed instance in place.
    injectCategoryView(fragment);
  }

  private StoreCategoryComponent(StoreModule storeModule, AppDependencies coreComponent) {
    // No dependency is requested during construction, because initialize only creates provider
    // objects. The AppDependencies getters first run on the first showCategory call.
    this.coreComponent = coreComponent;
    initialize(storeModule, coreComponent);
  }

  /**
   * Each nested provider adapts one AppDependencies getter to Provider and throws a
   * NullPointerException with a fixed message when that getter returns null. None of them caches,
   * so every get() calls the getter again.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies component;

    PreferencesProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(component.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PreferenceChangeNotifierProvider implements Provider<PreferenceChangeNotifier> {
    private final AppDependencies component;

    PreferenceChangeNotifierProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public PreferenceChangeNotifier get() {
      return Preconditions.checkNotNull(component.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppDependencies component;

    RetrofitProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(component.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteConfigProvider implements Provider<RemoteConfig> {
    private final AppDependencies component;

    RemoteConfigProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      // Supplies RemoteConfig through getDeviceInfo(). The getter name and the returned type
      // differ, so look here when tracing where remote config comes from.
      return Preconditions.checkNotNull(component.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppDependencies component;

    EditorProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SharedPreferences.Editor get() {
      // The DataHelper receives whichever editor getEditor() returns when DataSourceFactory first
      // runs, since its provider is cached.
      return Preconditions.checkNotNull(component.getEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProviderSource implements Provider<SchedulerProvider> {
    private final AppDependencies component;

    SchedulerProviderSource(AppDependencies component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for a component; only builder() can create one, because the constructor is
   * private.
   */
  public static final class Builder {
    private StoreModule module;

    private AppDependencies coreComponent;

    private Builder() {
    }

    public StoreCategoryListener build() {
      // With the module unset, a StoreModule from its no-argument constructor is used.
      if (module == null) {
        this.module = new StoreModule();
      }
      // Throws IllegalStateException when setCoreComponent was never called, since the graph
      // cannot be built without AppDependencies.
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new StoreCategoryComponent(module, coreComponent);
    }

    public Builder setCoreComponent(AppDependencies coreComponent) {
      // A null argument fails here with a NullPointerException instead of later in build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      // Returns this so calls can be chained, as in builder().setCoreComponent(deps).build().
      return this;
    }
  }
}
