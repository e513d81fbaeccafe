/*
 * Builds the notification logger job's dependency graph from an AppDependencies and injects a
 * NotificationRepository into NotificationLoggerJob instances. The chain runs from Retrofit to
 * NotificationLogApi, then, with SharedPreferences and Gson, to NotificationRemoteSource, and then
 * to NotificationRepository. Those three built objects are wrapped in DoubleCheck and made at most
 * once per component. SharedPreferences, Gson and Retrofit are read from AppDependencies again
 * whenever a factory asks. Nothing is built until the first inject call.
 */
package ixretro.symelor.com.android.ixretro.notification.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.notificationlog.NotificationLogApi;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.core.deps.AppDependencies;

import ixretro.symelor.com.android.ixretro.notification.NotificationLoggerJob;
import ixretro.symelor.com.android.ixretro.notification.ProfileInjector;
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRemoteSource;
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepository;

import retrofit2.Retrofit;

public final class DaggerProfileComponent implements NotificationLoggerComponent {
    private Provider<SharedPreferences> sharedPreferences;

    private Provider<Gson> gson;

    private Provider<Retrofit> apiService;

    private Provider<NotificationLogApi> profileDataSource;

    private Provider<NotificationRemoteSource> profileStore;

    private Provider<NotificationRepository> profileManager;

    public static ProfileComponentBuilder builder() {
        return new ProfileComponentBuilder();
    }

    /**
     * Order matters here. The sharedPreferences and gson fields must be assigned before
     * ProfileStoreFactory.create reads them. profileDataSource and profileStore must be wrapped
     * before the next factory receives them; otherwise that factory would capture a null or
     * uncached provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NotificationModule profileModuleParam,
                            final AppDependencies appComponent) {
        this.sharedPreferences = new ProfileSharedPreferencesProvider(appComponent);
        this.gson = new ProfileGsonProvider(appComponent);
        Provider<Retrofit> apiServiceProvider = new ProfileApiServiceProvider(appComponent);
        this.apiService = apiServiceProvider;
        Provider<NotificationLogApi> profileDataSourceProvider =
                ProfileDataSourceFactory.create(profileModuleParam, apiServiceProvider);
        // Later factories receive this cached wrapper, so they share one NotificationLogApi.
        this.profileDataSource = DoubleCheck.provider(profileDataSourceProvider);
        Provider<NotificationRemoteSource> profileStoreProvider = ProfileStoreFactory.create(profileModuleParam, sharedPreferences, gson, profileDataSource);
        this.profileStore = DoubleCheck.provider(profileStoreProvider);
        Provider<NotificationRepository> profileManagerProvider = ProfileManagerFactory.create(profileModuleParam, profileStore);
        // The first get() builds the whole chain: Retrofit and the NotificationLogApi, then
        // SharedPreferences and Gson for the remote source, then the repository.
        this.profileManager = DoubleCheck.provider(profileManagerProvider);
    }

    @Override
    public void inject(NotificationLoggerJob job) {
        injectProfileScreen(job);
    }

    private NotificationLoggerJob injectProfileScreen(NotificationLoggerJob instance) {
        ProfileInjector.setProfileManager(instance, profileManager.get());
        return instance;
    }

    private DaggerProfileComponent(NotificationModule profileModuleParam,
                                   AppDependencies appComponentParam) {

        initialize(profileModuleParam, appComponentParam);
    }

    public static final class ProfileComponentBuilder {
        private NotificationModule profileModule;

        private AppDependencies appComponent;

        private ProfileComponentBuilder() {
        }

        /**
         * profileModule has no setter, so it is created here on the first build. If appComponent
         * is missing, build throws IllegalStateException.
         */
        public NotificationLoggerComponent build() {
            if (profileModule == null) {
                this.profileModule = new NotificationModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new DaggerProfileComponent(profileModule, appComponent);
        }

        public ProfileComponentBuilder appComponent(AppDependencies appComponent) {
            // Null is rejected with a NullPointerException when it is set, not later at build
            // time.
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }

    /**
     * An unscoped bridge: each get() calls AppDependencies.getGson again and rejects a null
     * result.
     */
    private static class ProfileGsonProvider implements Provider<Gson> {
        private final AppDependencies appComponent;

        ProfileGsonProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson instance = appComponent.getGson();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    private static class ProfileApiServiceProvider implements Provider<Retrofit> {
        private final AppDependencies appComponent;

        ProfileApiServiceProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit instance = appComponent.getRetrofit();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }

    /**
     * Not cached; ProfileStoreFactory pulls SharedPreferences through this provider on each of its
     * get() calls.
     */
    private static class ProfileSharedPreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies appComponent;

        ProfileSharedPreferencesProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences instance = appComponent.getPreferences();
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable component method");
            return instance;
        }
    }
}
