/*
 * Wires the store-referral object graph and injects a CardViewModelFactory into
 * StoreReferActivity. Data flows from Retrofit to StoreApi, then, with preferences, the address
 * repository and Gson, to the StoreReferRemote. From there, with Context, the scheduler and the
 * shared disposables, it reaches the StoreReferRepository and finally the view-model factory.
 * Module-backed providers are wrapped in DoubleCheck so each value is built once per component,
 * while AppDependencies pass-throughs read a fresh value on each get(). initialize() only links
 * providers, so the chain is built on the first inject call.
 */
package e.h.n.v.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.storeRefer.view.StoreReferActivity;
import com.symelor.stores.storeRefer.view.StoreReferActivityInjector;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.app.stores.refer.data.StoreReferRemote;
import com.app.stores.refer.data.StoreReferRepository;
import e.h.n.card.viewmodel.CardViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class StoreReferComponent implements StoreReferInjector {
    /**
     * Cached StoreApi, built from cacheProvider's Retrofit and used only by the remote provider.
     */
    private Provider<StoreApi> dataSourceProvider;

    /**
     * Uncached Retrofit pass-through; its only consumer is dataSourceProvider.
     */
    private Provider<Retrofit> cacheProvider;

    private Provider<Context> contextProvider;

    private Provider<AddressRepository> configProvider;

    /**
     * One cached CompositeDisposable shared by the repository and view-model factory providers.
     */
    private Provider<CompositeDisposable> disposables;

    /**
     * Cached StoreReferRemote provider, consumed only by referralInteractor.
     */
    private Provider<StoreReferRemote> referralRepository;

    /**
     * Cached StoreReferRepository provider, consumed only by referralPresenter.
     */
    private Provider<StoreReferRepository> referralInteractor;

    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Cached CardViewModelFactory provider and the only one the inject method calls.
     */
    private Provider<CardViewModelFactory> referralPresenter;

    /**
     * Uncached SchedulerProvider read through getApiService(); used only by the repository
     * provider.
     */
    private Provider<SchedulerProvider> dataProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Unlike GlobalSearchComponent, this keeps no AppDependencies field; AppDependencies is
     * reachable only through the nested providers.
     */
    private StoreReferComponent(StoreReferModule storeReferModuleParam,
                                AppDependencies appDependenciesParam) {

        initialize(storeReferModuleParam, appDependenciesParam);
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static StoreReferComponentBuilder builder() {
        return new StoreReferComponentBuilder();
    }

    /**
     * Order follows dependencies, because each create() captures a provider field's current value.
     * A field passed before it is assigned would be stored as null and fail only on a later get().
     */
    private void initialize(final StoreReferModule storeReferModuleParam,
                            final AppDependencies appDependenciesParam) {

        this.contextProvider = new ContextProvider(appDependenciesParam);
        this.preferencesProvider = new PreferencesProvider(appDependenciesParam);
        this.cacheProvider = new ConfigProvider(appDependenciesParam);
        this.dataSourceProvider =
                DoubleCheck.provider(
                        DataSourceProvider.create(
                                storeReferModuleParam,
                                cacheProvider));
        // Depends only on the module, so its position is free as long as it comes before
        // referralRepository.
        this.configProvider =
                DoubleCheck.provider(
                        ResourceProvider.create(
                                storeReferModuleParam));
        this.gsonProvider = new GsonProvider(appDependenciesParam);
        // Needs preferences, StoreApi, the address repository and Gson, all assigned above.
        this.referralRepository =
                DoubleCheck.provider(
                        ReferralPresenterFactory.create(
                                storeReferModuleParam,
                                preferencesProvider,
                                dataSourceProvider,
                                configProvider,
                                gsonProvider));
        this.dataProvider =
                new ComponentDataProvider(appDependenciesParam);
        // Must come before both referralInteractor and referralPresenter, which receive this same
        // provider.
        this.disposables =
                DoubleCheck.provider(
                        ObservableProvider.create(
                                storeReferModuleParam));
        this.referralInteractor =
                DoubleCheck.provider(
                        ReferralRepositoryFactory.create(
                                storeReferModuleParam,
                                contextProvider,
                                referralRepository,
                                dataProvider,
                                disposables));
        // Assigned last; its first get() builds the whole chain.
        this.referralPresenter =
                DoubleCheck.provider(
                        ReferralInteractorFactory.create(
                                storeReferModuleParam,
                                referralInteractor,
                                disposables));
    }

    /**
     * The first call builds every module-backed value, and later injections through the same
     * component receive the same cached factory. A null anywhere in the chain throws
     * NullPointerException before the activity is touched.
     */
    private StoreReferActivity injectActivity(StoreReferActivity instance) {
        StoreReferActivityInjector.injectPresenter(instance, referralPresenter.get());
        return instance;
    }

    /**
     * Delegates and discards the returned instance.
     */
    @Override
    public void inject(StoreReferActivity activity) {
        injectActivity(activity);
    }

    /**
     * Like the other nested providers, it stores no value: each get() asks AppDependencies again
     * and throws NullPointerException on null.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies appDependencies;

        ContextProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            Context context = appDependencies.getContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Used only by the remote provider.
     */
    private static class PreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        PreferencesProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = appDependencies.getPreferences();
            Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    /**
     * Used only by the remote provider.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = appDependencies.getGson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * Reads the scheduler through getApiService(); used only by the repository provider.
     */
    private static class ComponentDataProvider implements Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        ComponentDataProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerProvider = appDependencies.getApiService();
            Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    /**
     * Supplies the Retrofit value from getRetrofit(); only dataSourceProvider consumes it.
     */
    private static class ConfigProvider implements Provider<Retrofit> {
        private final AppDependencies appDependencies;

        ConfigProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Retrofit get() {
            Retrofit retrofit = appDependencies.getRetrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    /**
     * Returned by builder(); setComponent must be called before build(), or build() throws.
     */
    public static final class StoreReferComponentBuilder {
        private StoreReferModule storeReferModule;
        private AppDependencies appDependencies;

        private StoreReferComponentBuilder() {
        }

        /**
         * The module is optional: the builder has no setter for it, so build always creates a
         * default StoreReferModule. AppDependencies has no default and goes through checkBuilderRequirement before
         * construction.
         */
        public StoreReferInjector build() {
            if (storeReferModule == null) {
                this.storeReferModule = new StoreReferModule();
            }
            // Throws IllegalStateException when appDependencies is still null.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new StoreReferComponent(storeReferModule, appDependencies);
        }

        /**
         * Null is rejected immediately with NullPointerException, a later call overwrites an
         * earlier one, and this is returned for chaining.
         */
        public StoreReferComponentBuilder setComponent(AppDependencies appDependencies) {
            Preconditions.checkNotNull(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }
    }
}
