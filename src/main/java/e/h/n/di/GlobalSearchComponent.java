/*
 * Wires the store-search object graph and injects it into GlobalSearchActivity,
 * StoreSearchFragment and StoreSearchFragment2. initialize() only connects providers:
 * module-backed ones are wrapped in DoubleCheck so each builds its value once per component, while
 * the nested classes forward to AppDependencies on every get() and reject null. Nothing is created
 * until an inject method calls the view-model factory provider, which pulls in the store
 * repository and, through it, the member, search, API and data-helper providers. Each inject
 * method then sets a scheduler read straight from AppDependencies. Instances come only from the
 * builder, which requires AppDependencies.
 */
package e.h.n.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.storeSearch.view.GlobalSearchActivity;
import com.symelor.stores.storeSearch.view.GlobalSearchActivityInjector;
import com.symelor.stores.storeSearch.view.StoreSearchFragment;
import com.symelor.stores.storeSearch.view.StoreSearchFragment2;
import com.symelor.stores.storeSearch.view.StoreSearchFragment2Injector;
import com.symelor.stores.storeSearch.view.StoreSearchFragmentInjector;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.shopping.repository.SearchRepository;
import app.shopping.repository.StoreRepository;
import store.search.viewmodel.StoreSearchViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class GlobalSearchComponent implements StoreSearchComponent {
    /**
     * Kept only for the inject methods, which read the SchedulerProvider directly through
     * getApiService() instead of going through schedulerProviderSource.
     */
    private final AppDependencies dataComponent;

    private Provider<Context> contextProvider;

    /**
     * Uncached, so each of the three API providers calls getRetrofit() through it on its own first
     * get().
     */
    private Provider<Retrofit> apiServiceProvider;

    private Provider<SharedPreferences.Editor> editorProvider;

    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Cached and handed to the shopping member repository, the store repository and the view-model
     * factory, so all three receive the same CompositeDisposable.
     */
    private Provider<CompositeDisposable> disposableProvider;

    private Provider<MemberRepository> memberRepositoryProvider;

    private Provider<PreferenceChangeNotifier> notifierProvider;

    private Provider<DataHelper> dataHelperProvider;

    private Provider<StoreApi> storeApiProvider;

    private Provider<RemoteApi> remoteApiProvider;

    private Provider<HomeDeliveryApi> homeDeliveryApiProvider;

    private Provider<RemoteConfig> remoteConfigProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<Gson> gsonProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<StoreRepository> storeRepositoryProvider;

    /**
     * Uncached; used by the data-helper and store-repository providers, while the inject methods
     * bypass it.
     */
    private Provider<SchedulerProvider> schedulerProviderSource;

    /**
     * Fully qualified because the data-layer MemberRepository import already takes the simple
     * name.
     */
    private Provider<app.shopping.repository.MemberRepository> shoppingMemberRepositoryProvider;

    /**
     * Top of the graph and the only provider the inject methods call; it is cached, so every
     * injection through this component gets the same factory.
     */
    private Provider<StoreSearchViewModelFactory> storeSearchViewModelFactoryProvider;

    /**
     * Private because instances come from GlobalSearchComponentBuilder.build(), which has already
     * defaulted the module and checked AppDependencies.
     */
    private GlobalSearchComponent(StoreModule storeModuleParam,
                                  AppDependencies dataComponentParam) {

        this.dataComponent = dataComponentParam;
        initialize(storeModuleParam, dataComponentParam);
    }

    public static GlobalSearchComponentBuilder builder() {
        return new GlobalSearchComponentBuilder();
    }

    /**
     * Fields must be assigned in dependency order, because create() captures a provider field's
     * current value. A field passed before it is set would be stored as null and fail only when
     * get() runs later. No dependency is actually built in this method.
     */
    private void initialize(final StoreModule storeModuleParam,
                            final AppDependencies dataComponentParam) {

        // Uncached Context pass-through, shared by the member repository, data-helper and
        // store-repository providers.
        this.contextProvider = new ContextProvider(dataComponentParam);
        // Shared by the shopping member repository, search repository and store repository
        // providers.
        this.preferencesProvider = new PreferencesProvider(dataComponentParam);
        this.memberRepositoryProvider =
                DoubleCheck.provider(
                        MemberRepositoryProvider.create(
                                storeModuleParam,
                                contextProvider));
        // Only the shopping member repository provider consumes the notifier.
        this.notifierProvider = new UtilsProvider(dataComponentParam);
        this.disposableProvider =
                DoubleCheck.provider(
                        ObservableProvider.create(
                                storeModuleParam));
        // Needs memberRepositoryProvider, preferencesProvider, notifierProvider and
        // disposableProvider, all assigned above.
        this.shoppingMemberRepositoryProvider =
                DoubleCheck.provider(
                        SearchInteractorFactory.create(
                                storeModuleParam,
                                memberRepositoryProvider,
                                preferencesProvider,
                                notifierProvider,
                                disposableProvider));
        // One Retrofit provider feeds the StoreApi, RemoteApi and HomeDeliveryApi providers below.
        this.apiServiceProvider = new LocationProvider(dataComponentParam);
        // Each API provider is cached separately, so the first get() of each one calls
        // getRetrofit() once; the Retrofit value itself is not cached here.
        this.storeApiProvider =
                DoubleCheck.provider(
                        StoreApiProvider.create(
                                storeModuleParam,
                                apiServiceProvider));
        this.remoteApiProvider =
                DoubleCheck.provider(
                        RemoteApiProvider.create(
                                storeModuleParam,
                                apiServiceProvider));
        this.homeDeliveryApiProvider =
                DoubleCheck.provider(
                        SearchRepositoryFactory.create(
                                storeModuleParam,
                                apiServiceProvider));
        // Needs only the module, so it has no ordering constraint except that it must come before
        // the search repository.
        this.addressRepositoryProvider =
                DoubleCheck.provider(
                        ConfigRepositoryProvider.create(
                                storeModuleParam));
        this.gsonProvider = new GsonProvider(dataComponentParam);
        // Depends on all three API providers, the address repository and Gson, so it must be
        // assigned after each of them.
        this.searchRepositoryProvider =
                DoubleCheck.provider(
                        SearchRepositoryProvider.create(
                                storeModuleParam,
                                preferencesProvider,
                                storeApiProvider,
                                remoteApiProvider,
                                homeDeliveryApiProvider,
                                addressRepositoryProvider,
                                gsonProvider));
        // RemoteConfig is read through getDeviceInfo() and feeds only the store repository
        // provider.
        this.remoteConfigProvider = new ConfigProvider(dataComponentParam);
        // The editor is consumed only by the data-helper provider.
        this.editorProvider = new EditorProvider(dataComponentParam);
        this.schedulerProviderSource = new ComponentDataProvider(dataComponentParam);
        // Cached DataHelper; it is assigned after editorProvider and schedulerProviderSource,
        // which it captures.
        this.dataHelperProvider =
                DoubleCheck.provider(
                        ResourceProvider.create(
                                storeModuleParam, contextProvider,
                                editorProvider, schedulerProviderSource));
        // Takes nine providers, among them the shopping member repository, the search repository
        // and the data helper, so it must be assigned after all of them. disposableProvider here
        // is the same cached instance the member repository and view-model factory receive.
        this.storeRepositoryProvider =
                DoubleCheck.provider(
                        StoreRepositoryProvider.create(
                                storeModuleParam,
                                contextProvider,
                                preferencesProvider,
                                shoppingMemberRepositoryProvider,
                                searchRepositoryProvider,
                                remoteConfigProvider,
                                gsonProvider,
                                dataHelperProvider,
                                schedulerProviderSource,
                                disposableProvider));
        // Assigned last because it needs the store repository; its first get() is what starts
        // building the whole graph.
        this.storeSearchViewModelFactoryProvider =
                DoubleCheck.provider(
                        StoreSearchViewModelFactoryProvider.create(
                                storeModuleParam,
                                storeRepositoryProvider,
                                disposableProvider));
    }

    /**
     * The factory is cached, so the activity and both fragments injected through one component
     * share it. The scheduler is read from dataComponent on each call rather than from a cached
     * provider.
     */
    private GlobalSearchActivity injectActivity(GlobalSearchActivity instance) {
        GlobalSearchActivityInjector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        // The view-model factory is already injected when this check runs, so a null scheduler
        // throws NullPointerException after a partial injection.
        Preconditions.checkNotNull(schedulerSource, "Cannot return null from a non-@Nullable component method");
        GlobalSearchActivityInjector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    /**
     * Same two steps as injectActivity, carried out through StoreSearchFragmentInjector.
     */
    private StoreSearchFragment injectStoreSearchFragment(StoreSearchFragment instance) {
        StoreSearchFragmentInjector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        Preconditions.checkNotNull(schedulerSource, "Cannot return null from a non-@Nullable component method");
        StoreSearchFragmentInjector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    /**
     * Same two steps, carried out through StoreSearchFragment2Injector.
     */
    private StoreSearchFragment2 injectStoreSearchFragment2(StoreSearchFragment2 instance) {
        StoreSearchFragment2Injector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        Preconditions.checkNotNull(schedulerSource, "Cannot return null from a non-@Nullable component method");
        StoreSearchFragment2Injector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    /**
     * Delegates and drops the returned instance, since the interface method returns void.
     */
    @Override
    public void injectSearchView(StoreSearchFragment2 storeSearchFragment2) {
        injectStoreSearchFragment2(storeSearchFragment2);
    }

    @Override
    public void injectSearchFilter(StoreSearchFragment storeSearchFragment) {
        injectStoreSearchFragment(storeSearchFragment);
    }

    @Override
    public void injectGlobalSearchActivity(GlobalSearchActivity globalSearchActivity) {
        injectActivity(globalSearchActivity);
    }

    /**
     * Like every nested provider here, it holds no value: each get() asks AppDependencies again
     * and throws NullPointerException on null. Caching comes only from the DoubleCheck-wrapped
     * consumers.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies dataComponent;

        ContextProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public Context get() {
            Context context = dataComponent.getContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Read only by the search and store repository providers.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies dataComponent;

        GsonProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public Gson get() {
            Gson gson = dataComponent.getGson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Reads RemoteConfig through getDeviceInfo(); only the store repository provider consumes it.
     */
    private static class ConfigProvider implements Provider<RemoteConfig> {
        private final AppDependencies dataComponent;

        ConfigProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public RemoteConfig get() {
            RemoteConfig remoteConfig = dataComponent.getDeviceInfo();
            Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    private static class PreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies dataComponent;

        PreferencesProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = dataComponent.getPreferences();
            Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    private static class EditorProvider implements Provider<SharedPreferences.Editor> {
        private final AppDependencies dataComponent;

        EditorProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SharedPreferences.Editor get() {
            SharedPreferences.Editor editor = dataComponent.getEditor();
            Preconditions.checkNotNull(editor, "Cannot return null from a non-@Nullable component method");
            return editor;
        }
    }

    /**
     * Named LocationProvider but returns the Retrofit value from getRetrofit().
     */
    private static class LocationProvider implements Provider<Retrofit> {
        private final AppDependencies dataComponent;

        LocationProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = dataComponent.getRetrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * The inject methods call the same getApiService() directly rather than going through this
     * class.
     */
    private static class ComponentDataProvider implements Provider<SchedulerProvider> {
        private final AppDependencies dataComponent;

        ComponentDataProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerSource = dataComponent.getApiService();
            Preconditions.checkNotNull(schedulerSource, "Cannot return null from a non-@Nullable component method");
            return schedulerSource;
        }
    }

    /**
     * Reads the notifier through getPrefsStore(); only the shopping member repository provider
     * uses it.
     */
    private static class UtilsProvider implements Provider<PreferenceChangeNotifier> {
        private final AppDependencies dataComponent;

        UtilsProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public PreferenceChangeNotifier get() {
            PreferenceChangeNotifier notifier = dataComponent.getPrefsStore();
            Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable component method");
            return notifier;
        }
    }

    /**
     * Collects the one required dependency; the module is never supplied from outside.
     */
    public static final class GlobalSearchComponentBuilder {
        private StoreModule storeModule;
        private AppDependencies dataComponent;

        private GlobalSearchComponentBuilder() {
        }

        /**
         * The builder has no setter for storeModule, so build always creates a default
         * StoreModule. dataComponent has no default and goes through Preconditions.checkBuilderRequirement first.
         */
        public StoreSearchComponent build() {
            if (storeModule == null) {
                this.storeModule = new StoreModule();
            }
            // Throws IllegalStateException when setComponent was never called, before any provider
            // is wired.
            Preconditions.checkBuilderRequirement(dataComponent, AppDependencies.class);
            return new GlobalSearchComponent(storeModule, dataComponent);
        }

        /**
         * Rejects null at once with NullPointerException, and a second call replaces the first
         * value. Returns this for chaining, as in builder().setComponent(deps).build().
         */
        public GlobalSearchComponentBuilder setComponent(AppDependencies appDependencies) {
            Preconditions.checkNotNull(appDependencies);
            this.dataComponent = appDependencies;
            return this;
        }
    }
}
