package app.di.supportlocalshop;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.homedelivery.supportlocalshop.view.SupportLocalShopSMActivity;
import com.symelor.homedelivery.supportlocalshop.view.SupportLocalShopViewInjector;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.support.data.SupportRemoteSource;
import app.support.data.SupportRepository;
import home.viewmodel.HomeDeliveryViewModelFactory;

/**
 * Wires the support-local-shop graph from AppDependencies and a SupportModule, and injects
 * SupportLocalShopSMActivity.
 */
public final class DaggerSupportLocalShopComponent implements SupportLocalShopInjector {
    private i.a.a<Context> contextProvider;
    private i.a.a<SchedulerProvider> schedulerProvider;
    private i.a.a<SharedPreferences> sharedPreferencesProvider;
    private i.a.a<AddressRepository> addressRepositoryProvider;
    private i.a.a<Gson> gsonProvider;
    private i.a.a<o.l_2> apiServiceProvider;
    private i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;
    private i.a.a<SupportRemoteSource> supportRemoteSourceProvider;
    private i.a.a<RemoteConfig> remoteConfigProvider;
    private i.a.a<h.a.y.b> scheduler;
    private i.a.a<SupportRepository> supportRepositoryProvider;
    private i.a.a<HomeDeliveryViewModelFactory> viewModelFactoryProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each factory captures the provider fields at create time, so every field
     * must be assigned before the line that passes it. Otherwise the factory would hold null.
     */
    private void initialize(SupportModule supportModule, AppDependencies appDependencies) {
        this.contextProvider = new ContextProvider(appDependencies);
        this.schedulerProvider = new SchedulerProviderSource(appDependencies);
        this.sharedPreferencesProvider = new SharedPrefsProvider(appDependencies);
        // The AddressRepository comes from the module alone and takes no AppDependencies input.
        this.addressRepositoryProvider = f.a.a.a(ProvideLocalCacheFactory.create(supportModule));
        this.gsonProvider = new GsonProvider(appDependencies);
        this.apiServiceProvider = new ApiServiceProvider(appDependencies);
        this.homeDeliveryApiProvider = f.a.a.a(ProvideServiceFactory.create(supportModule, apiServiceProvider));
        // ProvideViewModelFactory yields the SupportRemoteSource, so its output lands in this
        // field. Arguments follow that factory's constructor: context, preferences, address
        // repository, Gson, API.
        this.supportRemoteSourceProvider = f.a.a.a(ProvideViewModelFactory.create(supportModule, contextProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, homeDeliveryApiProvider));
        this.remoteConfigProvider = new RemoteConfigProvider(appDependencies);
        // ProvideRouterFactory's h.a.y.b is stored in the field named scheduler. The same field is
        // passed to both the repository and the view-model factory.
        this.scheduler = f.a.a.a(ProvideRouterFactory.create(supportModule));
        // Seven inputs in constructor order. In this graph, RemoteConfig reaches only the
        // repository.
        this.supportRepositoryProvider = f.a.a.a(ProvideControllerFactory.create(supportModule, contextProvider, schedulerProvider, supportRemoteSourceProvider, remoteConfigProvider, scheduler, gsonProvider));
        this.viewModelFactoryProvider = f.a.a.a(ProvideUseCaseFactory.create(supportModule, supportRepositoryProvider, scheduler));
    }

    @Override
    public void inject(SupportLocalShopSMActivity supportLocalShopSMActivity) {
        injectActivity(supportLocalShopSMActivity);
    }

    /**
     * Reads viewModelFactoryProvider on every inject and hands the result to
     * SupportLocalShopViewInjector.injectPresenter.
     */
    private SupportLocalShopSMActivity injectActivity(SupportLocalShopSMActivity supportLocalShopSMActivity) {
        SupportLocalShopViewInjector.injectPresenter(supportLocalShopSMActivity, viewModelFactoryProvider.get());
        return supportLocalShopSMActivity;
    }

    private DaggerSupportLocalShopComponent(SupportModule supportModule, AppDependencies appDependencies) {
        initialize(supportModule, appDependencies);
    }

    public static final class Builder {
        private SupportModule supportModule;
        private AppDependencies appDependencies;

        private Builder() {
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            f.a.b.b(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }

        /**
         * No method sets supportModule, so build always creates a new SupportModule.
         * appDependencies has no default and must be supplied first.
         */
        public SupportLocalShopInjector build() {
            if (supportModule == null) {
                this.supportModule = new SupportModule();
            }
            f.a.b.a(appDependencies, AppDependencies.class);
            return new DaggerSupportLocalShopComponent(supportModule, appDependencies);
        }
    }

    /**
     * Each adapter below forwards to one AppDependencies getter on every get() and passes the
     * result to f.a.b.c with a null-return message.
     */
    private static class ApiServiceProvider implements i.a.a<o.l_2> {
        private final AppDependencies appDependencies;

        ApiServiceProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public o.l_2 get() {
            o.l_2 apiService = appDependencies.getRetrofit();
            f.a.b.c(apiService, "Cannot return null from a non-@Nullable component method");
            return apiService;
        }
    }

    private static class ContextProvider implements i.a.a<Context> {
        private final AppDependencies appDependencies;

        ContextProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            Context context = appDependencies.getContext();
            f.a.b.c(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class GsonProvider implements i.a.a<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = appDependencies.getGson();
            f.a.b.c(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class RemoteConfigProvider implements i.a.a<RemoteConfig> {
        private final AppDependencies appDependencies;

        RemoteConfigProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public RemoteConfig get() {
            RemoteConfig remoteConfig = appDependencies.getRemoteConfig();
            f.a.b.c(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    private static class SchedulerProviderSource implements i.a.a<SchedulerProvider> {
        private final AppDependencies appDependencies;

        SchedulerProviderSource(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerProvider = appDependencies.getSchedulerProvider();
            f.a.b.c(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    private static class SharedPrefsProvider implements i.a.a<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = appDependencies.getPreferences();
            f.a.b.c(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }
}
