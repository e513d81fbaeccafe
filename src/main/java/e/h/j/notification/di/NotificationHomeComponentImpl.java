/*
 * Wires the notification home screen's dependencies from a NotificationModule and an
 * AppDependencies, then injects a view model factory into NotificationHomeFragment. The builder
 * validates its inputs and calls the private constructor, which runs initialize once to build the
 * provider chain. In that chain, five small adapters read values from AppDependencies, and each
 * module-backed provider is wrapped in DoubleCheck so it yields one shared instance per component.
 * Building the chain creates no dependencies; they are made on demand when bindView asks the
 * presenter provider for its factory.
 */
package e.h.j.notification.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.notification.home.view.NotificationHomeFragment;
import com.symelor.notification.home.view.NotificationHomeInjector;

import app.core.deps.AppDependencies;
import app.network2.NotificationApi;
import e.h.j.notification.data.NotificationLocalSource;
import e.h.j.notification.data.NotificationRemoteSource;
import e.h.j.notification.data.NotificationRepository;
import app.notification.home.viewmodel.HomeViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import io.reactivex.disposables.CompositeDisposable;

public final class NotificationHomeComponentImpl implements NotificationViewListener {
    /**
     * Each field is assigned only in initialize. Adapter fields read AppDependencies on every get,
     * while the DoubleCheck-wrapped ones build on their first get and return that same instance
     * afterward.
     */
    private Provider<Retrofit> apiClientProvider;
    private Provider<NotificationApi> notificationSourceProvider;
    private Provider<Context> contextProvider;
    private Provider<NotificationLocalSource> notificationCacheProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<Gson> gsonProvider;
    private Provider<NotificationRemoteSource> notificationPreferencesProvider;
    /**
     * Fully qualified because this package has its own SchedulerProvider class, which supplies a
     * CompositeDisposable instead.
     */
    private Provider<app.network.SchedulerProvider> appConfigProvider;
    private Provider<CompositeDisposable> disposableProvider;
    /**
     * This is the e.h.j.notification.data repository type, distinct from the data-layer repository
     * that DataStoreProvider supplies.
     */
    private Provider<NotificationRepository> notificationUseCaseProvider;
    private Provider<HomeViewModelFactory> presenterProvider;

    public static NotificationHomeComponentBuilder builder() {
        return new NotificationHomeComponentBuilder();
    }

    /**
     * Each create call receives fields assigned on earlier lines, so the order cannot be shuffled;
     * a provider built before its inputs would capture null. For example,
     * notificationPreferencesProvider takes sharedPreferencesProvider, notificationSourceProvider
     * and gsonProvider, so all three are set above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NotificationModule notificationModule, final AppDependencies appComponent) {
        this.apiClientProvider = new ApiClientProvider(appComponent);
        Provider<NotificationApi> notificationSourceProvider1 =
                NotificationSourceProvider.create(notificationModule, apiClientProvider);
        // DoubleCheck memoizes with double-checked locking, so the NotificationApi is built at
        // most once per component, even across threads.
        this.notificationSourceProvider = DoubleCheck.provider(notificationSourceProvider1);
        this.contextProvider = new ContextProvider(appComponent);
        Provider<com.symelor.data.notification.NotificationRepository> provideDataStoreProvider1 = DataStoreProvider.create(notificationModule, contextProvider);
        // the data store provider is built but never kept
        DoubleCheck.provider(provideDataStoreProvider1);
        Provider<NotificationLocalSource> notificationCacheProvider1 = NotificationCacheProvider.create(notificationModule);
        this.notificationCacheProvider = DoubleCheck.provider(notificationCacheProvider1);
        this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        Provider<NotificationRemoteSource> notificationPreferencesProvider1 =
                NotificationPreferencesProvider.create(
                        notificationModule, sharedPreferencesProvider, notificationSourceProvider, gsonProvider);
        this.notificationPreferencesProvider = DoubleCheck.provider(notificationPreferencesProvider1);
        this.appConfigProvider = new AppConfigProvider(appComponent);
        // This SchedulerProvider is the package's own class and yields a CompositeDisposable. The
        // one wrapped instance goes to both the use-case and presenter providers, so they share a
        // single container.
        Provider<CompositeDisposable> schedulerProvider1 = SchedulerProvider.create(notificationModule);
        this.disposableProvider = DoubleCheck.provider(schedulerProvider1);
        Provider<NotificationRepository> notificationUseCaseProvider1 =
                NotificationUseCaseProvider.create(
                        notificationModule,
                        notificationCacheProvider,
                        notificationPreferencesProvider,
                        appConfigProvider,
                        disposableProvider);
        this.notificationUseCaseProvider = DoubleCheck.provider(notificationUseCaseProvider1);
        Provider<HomeViewModelFactory> presenterProvider1 =
                NotificationHomePresenterProvider.create(
                        notificationModule, notificationUseCaseProvider, disposableProvider);
        // Because both the repository and the factory are cached, repeated bindView calls inject
        // the same HomeViewModelFactory over the same repository.
        this.presenterProvider = DoubleCheck.provider(presenterProvider1);
    }

    /**
     * The first presenterProvider.get() runs the chain: it builds the repository, which pulls the
     * local source, the remote source (and through it Retrofit and the API), the config and the
     * disposable. A null from AppDependencies or the module surfaces here as NullPointerException.
     */
    private NotificationHomeFragment injectNotificationHomeFragment(NotificationHomeFragment instance) {
        NotificationHomeInjector.inject(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void bindView(NotificationHomeFragment view) {
        injectNotificationHomeFragment(view);
    }

    /**
     * Private so that instances come only from the builder, which ensures appComponent is non-null
     * before initialize runs.
     */
    private NotificationHomeComponentImpl(NotificationModule notificationModule, AppDependencies appComponent) {

        initialize(notificationModule, appComponent);
    }

    /**
     * Reads app.network.SchedulerProvider from getApiService on each get, with no caching of its
     * own. It feeds only the DoubleCheck-wrapped use-case provider.
     */
    private static class AppConfigProvider implements Provider<app.network.SchedulerProvider> {
        private final AppDependencies appComponent;

        AppConfigProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public app.network.SchedulerProvider get() {
            app.network.SchedulerProvider provider = appComponent.getApiService();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }

    /**
     * Reads getGson; it is consumed only by the remote-source provider, as is the preferences
     * adapter below.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appComponent;

        GsonProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson provider = appComponent.getGson();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }

    private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies appComponent;

        SharedPreferencesProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public SharedPreferences get() {
            SharedPreferences provider = appComponent.getPreferences();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }

    /**
     * Reads getContext; it is used only for the data store provider built in initialize.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies appComponent;

        ContextProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            Context provider = appComponent.getContext();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }

    /**
     * Reads getRetrofit; it is consumed only by NotificationSourceProvider, so Retrofit is fetched
     * when the API is first built.
     */
    private static class ApiClientProvider implements Provider<Retrofit> {
        private final AppDependencies appComponent;

        ApiClientProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            Retrofit provider = appComponent.getRetrofit();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }


    public static final class NotificationHomeComponentBuilder {
        private NotificationModule module;
        private AppDependencies appComponent;


        /**
         * A missing module is replaced by a fresh NotificationModule, but a missing app component
         * is an error because every adapter reads from it.
         */
        public NotificationViewListener build() {
            if (module == null) {
                this.module = new NotificationModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppDependencies.class.getCanonicalName() + " must be set");
            }
            return new NotificationHomeComponentImpl(module, appComponent);
        }


        public NotificationHomeComponentBuilder setAppComponent(
                AppDependencies appComponent) {
            // Null is rejected here, so the IllegalStateException in build fires only when this
            // setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        private NotificationHomeComponentBuilder() {
        }
    }
}
