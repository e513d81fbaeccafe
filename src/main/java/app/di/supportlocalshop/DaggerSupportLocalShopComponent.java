/*
 * Builds the object graph for SupportLocalShopSMActivity. Builder collects AppDependencies, build
 * creates a default SupportModule, and the constructor runs initialize, which chains adapters over
 * AppDependencies into module factories. inject writes the HomeDeliveryViewModelFactory at the end
 * of that chain into the activity's vmf field. Every module-backed provider is wrapped in
 * DoubleCheck. Per component instance there is therefore one AddressRepository, HomeDeliveryApi,
 * SupportRemoteSource, CompositeDisposable, SupportRepository and view-model factory, created on
 * the first inject and reused afterwards.
 */
package app.di.supportlocalshop;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.homedelivery.supportlocalshop.view.SupportLocalShopSMActivity;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.support.data.SupportRemoteSource;
import app.support.data.SupportRepository;
import home.viewmodel.HomeDeliveryViewModelFactory;

/**
 * Provider fields are assigned only in initialize, and only the private constructor calls it. An
 * instance obtained from Builder.build is therefore fully wired before inject runs.
 */
public final class DaggerSupportLocalShopComponent implements SupportLocalShopInjector {
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<AddressRepository> addressRepositoryProvider;
    private javax.inject.Provider<Gson> gsonProvider;
    private javax.inject.Provider<retrofit2.Retrofit> apiServiceProvider;
    private javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private javax.inject.Provider<SupportRemoteSource> supportRemoteSourceProvider;
    private javax.inject.Provider<RemoteConfig> remoteConfigProvider;
    private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider;
    private javax.inject.Provider<SupportRepository> supportRepositoryProvider;
    private javax.inject.Provider<HomeDeliveryViewModelFactory> viewModelFactoryProvider;

    /**
     * Call appComponent before build; build fails when no AppDependencies was set.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is assigned after every provider passed to it, since create captures the
     * current field value. Moving the address or API provider below the remote-source assignment
     * would hand ProvideViewModelFactory a null provider, which would fail on the first inject.
     */
    private void initialize(SupportModule supportModule, AppDependencies appDependencies) {
        this.contextProvider = new ContextProvider(appDependencies);
        this.schedulerProvider = new SchedulerProviderSource(appDependencies);
        this.sharedPreferencesProvider = new SharedPrefsProvider(appDependencies);
        // Takes nothing from AppDependencies; the module alone supplies the AddressRepository,
        // memoized so the remote source gets one instance.
        this.addressRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideLocalCacheFactory.create(supportModule));
        this.gsonProvider = new GsonProvider(appDependencies);
        this.apiServiceProvider = new ApiServiceProvider(appDependencies);
        this.homeDeliveryApiProvider = dagger.internal.DoubleCheck.provider(ProvideServiceFactory.create(supportModule, apiServiceProvider));
        // The SupportRemoteSource comes from ProvideViewModelFactory. Arguments go in the order
        // that factory's create takes: context, preferences, address repository, Gson, API.
        this.supportRemoteSourceProvider = dagger.internal.DoubleCheck.provider(ProvideViewModelFactory.create(supportModule, contextProvider, sharedPreferencesProvider, addressRepositoryProvider, gsonProvider, homeDeliveryApiProvider));
        // Not memoized; getDeviceInfo() runs once, when the repository is first built.
        this.remoteConfigProvider = new RemoteConfigProvider(appDependencies);
        // ProvideRouterFactory's io.reactivex.disposables.CompositeDisposable is stored in rxBusProvider. The same field is
        // passed to both the repository and the view-model factory.
        this.rxBusProvider = dagger.internal.DoubleCheck.provider(ProvideRouterFactory.create(supportModule));
        // Gson goes to both the remote source and the repository. Because gsonProvider is an
        // unmemoized adapter, getGson() runs twice on the first inject.
        this.supportRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideControllerFactory.create(supportModule, contextProvider, schedulerProvider, supportRemoteSourceProvider, remoteConfigProvider, rxBusProvider, gsonProvider));
        // The only provider inject reads. Its first get() fixes the repository and rxBus instance
        // it was built with.
        this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(ProvideUseCaseFactory.create(supportModule, supportRepositoryProvider, rxBusProvider));
    }

    @Override
    public void inject(SupportLocalShopSMActivity supportLocalShopSMActivity) {
        injectActivity(supportLocalShopSMActivity);
    }

    /**
     * Reads viewModelFactoryProvider on every inject and sets the result on the activity's vmf.
     */
    private SupportLocalShopSMActivity injectActivity(SupportLocalShopSMActivity supportLocalShopSMActivity) {
        // Assigns the field directly, so vmf has to stay public: the activity lives in another
        // package.
        supportLocalShopSMActivity.vmf = viewModelFactoryProvider.get();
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

        /**
         * A null is rejected at once; calling this twice keeps the last value.
         */
        public Builder appComponent(AppDependencies appDependencies) {
            dagger.internal.Preconditions.checkNotNull(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }

        /**
         * SupportModule has no setter, so build always creates one. A missing AppDependencies
         * fails here rather than at the first inject.
         */
        public SupportLocalShopInjector build() {
            if (supportModule == null) {
                this.supportModule = new SupportModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerSupportLocalShopComponent(supportModule, appDependencies);
        }
    }

    /**
     * Each adapter below forwards to one AppDependencies getter on every get() and passes the
     * result to Preconditions.checkNotNull with a null-return message.
     */
    private static class ApiServiceProvider implements javax.inject.Provider<retrofit2.Retrofit> {
        private final AppDependencies appDependencies;

        ApiServiceProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public retrofit2.Retrofit get() {
            retrofit2.Retrofit apiService = appDependencies.getRetrofit();
            dagger.internal.Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
            return apiService;
        }
    }

    /**
     * Read by both the remote-source and repository factories, so getContext() runs twice on the
     * first inject and not again afterwards.
     */
    private static class ContextProvider implements javax.inject.Provider<Context> {
        private final AppDependencies appDependencies;

        ContextProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            Context context = appDependencies.getContext();
            dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class GsonProvider implements javax.inject.Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = appDependencies.getGson();
            dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class RemoteConfigProvider implements javax.inject.Provider<RemoteConfig> {
        private final AppDependencies appDependencies;

        RemoteConfigProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public RemoteConfig get() {
            // The RemoteConfig is taken from AppDependencies.getDeviceInfo().
            RemoteConfig remoteConfig = appDependencies.getDeviceInfo();
            dagger.internal.Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
            return remoteConfig;
        }
    }

    private static class SchedulerProviderSource implements javax.inject.Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        SchedulerProviderSource(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            // The SchedulerProvider is taken from AppDependencies.getApiService().
            SchedulerProvider schedulerProvider = appDependencies.getApiService();
            dagger.internal.Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    private static class SharedPrefsProvider implements javax.inject.Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = appDependencies.getPreferences();
            dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }
}
