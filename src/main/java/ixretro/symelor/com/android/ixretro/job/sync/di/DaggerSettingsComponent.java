/*
 * Wires the member sync job's dependencies. The builder takes an AppDependencies, initialize
 * chains providers from it through the module factories, and inject writes the finished
 * MemberSyncRepository into a MemberSyncJob. Retrofit, Gson, SharedPreferences and Context are
 * read from AppDependencies each time a factory asks for them. The RemoteApi, MemberRemoteStore,
 * MemberRepository and MemberSyncRepository are wrapped in DoubleCheck, so each is built once per
 * component instance and shared by every job that instance injects. No object is created until the
 * first inject call.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.MemberRepository;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.core.deps.AppDependencies;

import ixretro.symelor.com.android.ixretro.member.sync.MemberSyncJob;
import ixretro.symelor.com.android.ixretro.member.sync.SettingsInjector;
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberLocalStore;
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberRemoteStore;
import ixretro.symelor.com.android.ixretro.jobs.membersync.data.MemberSyncRepository;

import retrofit2.Retrofit;

/**
 * Separate component instances keep separate caches, so jobs injected by two different components
 * receive different repositories.
 */
public final class DaggerSettingsComponent implements MemberSyncInjector {
    /**
     * Unscoped: every get() asks AppDependencies for the Retrofit again.
     */
    private Provider<Retrofit> apiService;

    private Provider<RemoteApi> remoteDataSource;

    private Provider<Gson> gson;

    private Provider<SharedPreferences> sharedPreferences;

    private Provider<MemberRemoteStore> preferencesStore;

    private Provider<Context> context;

    private Provider<MemberRepository> localDataSource;

    /**
     * This provider is not wrapped in DoubleCheck, so each get() builds a new MemberLocalStore
     * around the cached MemberRepository. Because settingsManager is cached, it is reached only
     * once per component.
     */
    private Provider<MemberLocalStore> settingsRepository;

    private Provider<MemberSyncRepository> settingsManager;

    /**
     * Callers must pass appComponent(...) before build(), or build() throws.
     */
    public static SettingsComponentBuilder builder() {
        return new SettingsComponentBuilder();
    }

    /**
     * Builds the provider graph bottom-up, creating no objects. Later factories read fields
     * assigned just above them: remoteDataSource and gson for the remote store, localDataSource
     * for the local store, and preferencesStore for the manager. Moving an assignment below its
     * use would hand that factory a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MemberSyncModule settingsModuleParam,
                            final AppDependencies appComponent) {
        Provider<Retrofit> apiServiceProvider = new SettingsApiServiceProvider(appComponent);
        this.apiService = apiServiceProvider;
        Provider<RemoteApi> remoteApiProvider =
                RemoteDataSourceFactory.create(settingsModuleParam, apiServiceProvider);
        // With DoubleCheck, the first get() builds the RemoteApi and every later get() returns
        // that same object, so the Retrofit lookup for it happens once.
        this.remoteDataSource = DoubleCheck.provider(remoteApiProvider);
        Provider<Gson> gsonProvider = new SettingsGsonProvider(appComponent);
        this.gson = gsonProvider;
        Provider<SharedPreferences> sharedPreferencesProvider =
                new SettingsSharedPreferencesProvider(appComponent);
        this.sharedPreferences = sharedPreferencesProvider;
        // Receives the cached remoteDataSource rather than the raw remoteApiProvider, so the store
        // shares the single RemoteApi.
        Provider<MemberRemoteStore> preferencesStoreProvider = PreferencesStoreFactory.create(settingsModuleParam, remoteDataSource, gson, sharedPreferencesProvider);
        this.preferencesStore = DoubleCheck.provider(preferencesStoreProvider);
        Provider<Context> contextProvider = new SettingsContextProvider(appComponent);
        this.context = contextProvider;
        Provider<MemberRepository> localDataSourceProvider = LocalDataSourceFactory.create(settingsModuleParam, contextProvider);
        this.localDataSource = DoubleCheck.provider(localDataSourceProvider);
        Provider<MemberLocalStore> settingsRepositoryProvider = SettingsRepositoryFactory.create(settingsModuleParam, localDataSource);
        this.settingsRepository = settingsRepositoryProvider;
        // The first settingsManager.get() cascades through the chain. It builds the RemoteApi via
        // Retrofit, the MemberRemoteStore with Gson and SharedPreferences, the MemberRepository
        // via Context and a MemberLocalStore, then caches the repository.
        Provider<MemberSyncRepository> settingsManagerProvider = SettingsManagerFactory.create(settingsModuleParam, preferencesStore, settingsRepositoryProvider);
        this.settingsManager = DoubleCheck.provider(settingsManagerProvider);
    }

    @Override
    public void inject(MemberSyncJob job) {
        injectSettingsScreen(job);
    }

    /**
     * Assigns the repository through SettingsInjector and returns the same job object.
     */
    private MemberSyncJob injectSettingsScreen(MemberSyncJob instance) {
        SettingsInjector.setSettingsManager(instance, settingsManager.get());
        return instance;
    }

    /**
     * Reachable only through the builder, which guarantees a non-null module and AppDependencies.
     */
    private DaggerSettingsComponent(MemberSyncModule settingsModuleParam,
                                    AppDependencies appComponentParam) {

        initialize(settingsModuleParam, appComponentParam);
    }

    /**
     * Collects the inputs; settingsModule has no setter and stays null until build() fills it.
     */
    public static final class SettingsComponentBuilder {
        private MemberSyncModule settingsModule;

        private AppDependencies appComponent;

        private SettingsComponentBuilder() {
        }

        /**
         * Defaults the module, then throws IllegalStateException if appComponent was never set.
         * Calling build() twice reuses the module from the first call but yields separate
         * components with separate caches.
         */
        public MemberSyncInjector build() {
            if (settingsModule == null) {
                this.settingsModule = new MemberSyncModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new DaggerSettingsComponent(settingsModule,appComponent);
        }

        public SettingsComponentBuilder appComponent(AppDependencies appComponent) {
            // Rejects null at once with a NullPointerException, so build() never sees a null that
            // was passed in here.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }

    /**
     * Adapts AppDependencies.getRetrofit to a Provider without caching.
     */
    private static class SettingsApiServiceProvider implements Provider<Retrofit> {
        private final AppDependencies appComponent;

        SettingsApiServiceProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit instance = appComponent.getRetrofit();
            // A null from AppDependencies throws a NullPointerException with this message instead
            // of flowing into the module.
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    private static class SettingsGsonProvider implements Provider<Gson> {
        private final AppDependencies appComponent;

        SettingsGsonProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson instance = appComponent.getGson();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Each get() calls getPreferences again and applies the same null check.
     */
    private static class SettingsSharedPreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies appComponent;

        SettingsSharedPreferencesProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences instance = appComponent.getPreferences();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Supplies the Context that LocalDataSourceFactory passes to the module; it is not cached.
     */
    private static class SettingsContextProvider implements Provider<Context> {
        private final AppDependencies appComponent;

        SettingsContextProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            Context instance = appComponent.getContext();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }
}
