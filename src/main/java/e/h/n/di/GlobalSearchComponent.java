package e.h.n.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.member.repository.MemberRepository;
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
import app.modules.stores.search.data.MemberLocalSource;
import app.shopping.repository.SearchRepository;
import app.shopping.repository.StoreRepository;
import store.search.viewmodel.StoreSearchViewModelFactory;

/**
 * Wires the store-search graph and serves three targets: GlobalSearchActivity, StoreSearchFragment
 * and StoreSearchFragment2. All three share one view-model factory provider.
 */
public final class GlobalSearchComponent implements StoreSearchComponent {
    /**
     * Kept because the inject methods read the scheduler straight from it instead of through a
     * provider field.
     */
    private final AppDependencies dataComponent;

    private i.a.a<Context> contextProvider;

    private i.a.a<o.l_2> apiServiceProvider;

    private i.a.a<SharedPreferences.Editor> editorProvider;

    private i.a.a<SharedPreferences> preferencesProvider;

    private i.a.a<h.a.y.b> schedulerProvider;

    private i.a.a<MemberRepository> memberRepositoryProvider;

    private i.a.a<PreferenceChangeNotifier> notifierProvider;

    private i.a.a<DataHelper> dataHelperProvider;

    private i.a.a<StoreApi> storeApiProvider;

    private i.a.a<RemoteApi> remoteApiProvider;

    private i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;

    private i.a.a<RemoteConfig> remoteConfigProvider;

    private i.a.a<AddressRepository> addressRepositoryProvider;

    private i.a.a<Gson> gsonProvider;

    private i.a.a<SearchRepository> searchRepositoryProvider;

    private i.a.a<StoreRepository> storeRepositoryProvider;

    private i.a.a<SchedulerProvider> schedulerProviderSource;

    private i.a.a<MemberLocalSource> shoppingMemberRepositoryProvider;

    private i.a.a<StoreSearchViewModelFactory> storeSearchViewModelFactoryProvider;

    private GlobalSearchComponent(StoreModule storeModuleParam,
                                  AppDependencies dataComponentParam) {

        this.dataComponent = dataComponentParam;
        initialize(storeModuleParam, dataComponentParam);
    }

    public static GlobalSearchComponentBuilder builder() {
        return new GlobalSearchComponentBuilder();
    }

    /**
     * Order matters. Every create() stores the provider references it receives, so each field must
     * be assigned before it is passed to a later create().
     */
    private void initialize(final StoreModule storeModuleParam,
                            final AppDependencies dataComponentParam) {

        this.contextProvider = new ContextProvider(dataComponentParam);
        this.preferencesProvider = new PreferencesProvider(dataComponentParam);
        this.memberRepositoryProvider =
                f.a.a.a(
                        MemberRepositoryProvider.create(
                                storeModuleParam,
                                contextProvider));
        this.notifierProvider = new UtilsProvider(dataComponentParam);
        this.schedulerProvider =
                f.a.a.a(
                        ObservableProvider.create(
                                storeModuleParam));
        // Needs memberRepositoryProvider, preferencesProvider, notifierProvider and
        // schedulerProvider, all assigned above.
        this.shoppingMemberRepositoryProvider =
                f.a.a.a(
                        SearchInteractorFactory.create(
                                storeModuleParam,
                                memberRepositoryProvider,
                                preferencesProvider,
                                notifierProvider,
                                schedulerProvider));
        // One o.l_2 provider feeds the StoreApi, RemoteApi and HomeDeliveryApi providers below.
        this.apiServiceProvider = new LocationProvider(dataComponentParam);
        this.storeApiProvider =
                f.a.a.a(
                        StoreApiProvider.create(
                                storeModuleParam,
                                apiServiceProvider));
        this.remoteApiProvider =
                f.a.a.a(
                        RemoteApiProvider.create(
                                storeModuleParam,
                                apiServiceProvider));
        this.homeDeliveryApiProvider =
                f.a.a.a(
                        SearchRepositoryFactory.create(
                                storeModuleParam,
                                apiServiceProvider));
        this.addressRepositoryProvider =
                f.a.a.a(
                        ConfigRepositoryProvider.create(
                                storeModuleParam));
        this.gsonProvider = new GsonProvider(dataComponentParam);
        // Depends on all three API providers, the address repository and gson, so it must stay
        // after them.
        this.searchRepositoryProvider =
                f.a.a.a(
                        SearchRepositoryProvider.create(
                                storeModuleParam,
                                preferencesProvider,
                                storeApiProvider,
                                remoteApiProvider,
                                homeDeliveryApiProvider,
                                addressRepositoryProvider,
                                gsonProvider));
        // These three plain providers are needed by dataHelperProvider and
        // storeRepositoryProvider, so they are assigned just before them.
        this.remoteConfigProvider = new ConfigProvider(dataComponentParam);
        this.editorProvider = new EditorProvider(dataComponentParam);
        this.schedulerProviderSource = new ComponentDataProvider(dataComponentParam);
        this.dataHelperProvider =
                f.a.a.a(
                        ResourceProvider.create(
                                storeModuleParam, contextProvider,
                                editorProvider, schedulerProviderSource));
        // Widest step, with ten inputs, including the member local source and search repository
        // built earlier. Moving it up leaves null references in the factory.
        this.storeRepositoryProvider =
                f.a.a.a(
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
                                schedulerProvider));
        // Final step; the three inject methods all read from this field.
        this.storeSearchViewModelFactoryProvider =
                f.a.a.a(
                        StoreSearchViewModelFactoryProvider.create(
                                storeModuleParam,
                                storeRepositoryProvider,
                                schedulerProvider));
    }

    /**
     * The SchedulerProvider is fetched from dataComponent on each injection and never held in a
     * field. schedulerProviderSource is not used here.
     */
    private GlobalSearchActivity injectActivity(GlobalSearchActivity instance) {
        GlobalSearchActivityInjector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        f.a.b.c(schedulerSource, "Cannot return null from a non-@Nullable component method");
        GlobalSearchActivityInjector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    /**
     * Named injectFragment2 but handles StoreSearchFragment; injectView2 handles
     * StoreSearchFragment2. Keep that pairing when renaming.
     */
    private StoreSearchFragment injectFragment2(StoreSearchFragment instance) {
        StoreSearchFragmentInjector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        f.a.b.c(schedulerSource, "Cannot return null from a non-@Nullable component method");
        StoreSearchFragmentInjector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    private StoreSearchFragment2 injectView2(StoreSearchFragment2 instance) {
        StoreSearchFragment2Injector.injectViewModelFactory(instance, storeSearchViewModelFactoryProvider.get());
        SchedulerProvider schedulerSource = dataComponent.getApiService();
        f.a.b.c(schedulerSource, "Cannot return null from a non-@Nullable component method");
        StoreSearchFragment2Injector.injectScheduler(instance, schedulerSource);
        return instance;
    }

    @Override
    public void injectSearchView(StoreSearchFragment2 storeSearchFragment2) {
        injectView2(storeSearchFragment2);
    }

    /**
     * Routes to injectFragment2, which targets StoreSearchFragment despite its name.
     */
    @Override
    public void injectSearchFilter(StoreSearchFragment storeSearchFragment) {
        injectFragment2(storeSearchFragment);
    }

    @Override
    public void injectGlobalSearchActivity(GlobalSearchActivity globalSearchActivity) {
        injectActivity(globalSearchActivity);
    }

    private static class ContextProvider implements i.a.a<Context> {
        private final AppDependencies dataComponent;

        ContextProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public Context get() {
            Context context = dataComponent.getContext();
            f.a.b.c(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class GsonProvider implements i.a.a<Gson> {
        private final AppDependencies dataComponent;

        GsonProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public Gson get() {
            Gson gson = dataComponent.getGson();
            f.a.b.c(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Named ConfigProvider but supplies RemoteConfig from getDeviceInfo().
     */
    private static class ConfigProvider implements i.a.a<RemoteConfig> {
        private final AppDependencies dataComponent;

        ConfigProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public RemoteConfig get() {
            RemoteConfig remoteConfig = dataComponent.getDeviceInfo();
            f.a.b.c(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    private static class PreferencesProvider implements i.a.a<SharedPreferences> {
        private final AppDependencies dataComponent;

        PreferencesProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = dataComponent.getPreferences();
            f.a.b.c(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    /**
     * Supplies the SharedPreferences.Editor from getEditor(); only dataHelperProvider receives it.
     */
    private static class EditorProvider implements i.a.a<SharedPreferences.Editor> {
        private final AppDependencies dataComponent;

        EditorProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SharedPreferences.Editor get() {
            SharedPreferences.Editor editor = dataComponent.getEditor();
            f.a.b.c(editor, "Cannot return null from a non-@Nullable component method");
            return editor;
        }
    }

    /**
     * Named LocationProvider but returns the o.l_2 value from getRetrofit().
     */
    private static class LocationProvider implements i.a.a<o.l_2> {
        private final AppDependencies dataComponent;

        LocationProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public o.l_2 get() {
            o.l_2 retrofit = dataComponent.getRetrofit();
            f.a.b.c(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Returns the SchedulerProvider from getApiService(). It feeds the data helper and the store
     * repository.
     */
    private static class ComponentDataProvider implements i.a.a<SchedulerProvider> {
        private final AppDependencies dataComponent;

        ComponentDataProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerSource = dataComponent.getApiService();
            f.a.b.c(schedulerSource, "Cannot return null from a non-@Nullable component method");
            return schedulerSource;
        }
    }

    /**
     * Supplies the PreferenceChangeNotifier from getPrefsStore(); only the member local source
     * uses it.
     */
    private static class UtilsProvider implements i.a.a<PreferenceChangeNotifier> {
        private final AppDependencies dataComponent;

        UtilsProvider(AppDependencies dataComponent) {
            this.dataComponent = dataComponent;
        }

        @Override
        public PreferenceChangeNotifier get() {
            PreferenceChangeNotifier notifier = dataComponent.getPrefsStore();
            f.a.b.c(notifier, "Cannot return null from a non-@Nullable component method");
            return notifier;
        }
    }

    public static final class GlobalSearchComponentBuilder {
        private StoreModule storeModule;
        private AppDependencies dataComponent;

        private GlobalSearchComponentBuilder() {
        }

        /**
         * The builder has no setter for storeModule, so build always creates a default
         * StoreModule. dataComponent has no default and goes through f.a.b.a first.
         */
        public StoreSearchComponent build() {
            if (storeModule == null) {
                this.storeModule = new StoreModule();
            }
            f.a.b.a(dataComponent, AppDependencies.class);
            return new GlobalSearchComponent(storeModule, dataComponent);
        }

        /**
         * Returns the builder for chaining; calling it again replaces the earlier value.
         */
        public GlobalSearchComponentBuilder setComponent(AppDependencies appDependencies) {
            f.a.b.b(appDependencies);
            this.dataComponent = appDependencies;
            return this;
        }
    }
}
