/*
 * Supplies the e.h.j.notification.data repository by combining four inputs through the module's
 * provideRepository. get resolves the local source, the remote source, the
 * app.network.SchedulerProvider and the CompositeDisposable from their providers. The static
 * method then builds the repository and turns a null result into NullPointerException. The
 * component wraps this provider in DoubleCheck and passes the wrapper to the presenter provider,
 * so the repository and everything it pulls are built once, on the first injection.
 */
package e.h.j.notification.di;

import e.h.j.notification.data.NotificationLocalSource;
import e.h.j.notification.data.NotificationRemoteSource;
import e.h.j.notification.data.NotificationRepository;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds NotificationRepository from the local and remote sources, the SchedulerProvider and the CompositeDisposable
 * value.
 */
public final class NotificationUseCaseProvider implements Provider<NotificationRepository> {
    private final NotificationModule module;

    /**
     * The fields hold providers, not values, so nothing is built at construction. The component
     * passes DoubleCheck wrappers for the local, remote and disposable providers, and a plain
     * adapter for the config.
     */
    private final Provider<NotificationLocalSource> notificationCacheProvider;

    private final Provider<NotificationRemoteSource> notificationPreferencesProvider;

    /**
     * Fully qualified to keep it apart from this package's SchedulerProvider, which supplies the
     * CompositeDisposable.
     */
    private final Provider<app.network.SchedulerProvider> appConfigProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public NotificationUseCaseProvider(
            NotificationModule module,
            Provider<NotificationLocalSource> notificationCacheProvider,
            Provider<NotificationRemoteSource> notificationPreferencesProvider,
            Provider<app.network.SchedulerProvider> appConfigProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.notificationCacheProvider = notificationCacheProvider;
        this.notificationPreferencesProvider = notificationPreferencesProvider;
        this.appConfigProvider = appConfigProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public NotificationRepository get() {
        // Each dependency is pulled only when get() runs. A failure in any of them, such as a null
        // app.network.SchedulerProvider from appComponent, throws from here.
        return provideNotificationUseCase(
                module,
                notificationCacheProvider.get(),
                notificationPreferencesProvider.get(),
                appConfigProvider.get(),
                disposableProvider.get());
    }

    /**
     * This is the static factory the component uses; it is equivalent to the public constructor.
     */
    public static NotificationUseCaseProvider create(
            NotificationModule module,
            Provider<NotificationLocalSource> notificationCacheProvider,
            Provider<NotificationRemoteSource> notificationPreferencesProvider,
            Provider<app.network.SchedulerProvider> appConfigProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new NotificationUseCaseProvider(
                module,
                notificationCacheProvider,
                notificationPreferencesProvider,
                appConfigProvider,
                disposableProvider);
    }

    /**
     * Arguments go to provideRepository in this order: cache source, preferences source, config,
     * then the CompositeDisposable value. Keep the call and the parameters in step.
     */
    public static NotificationRepository provideNotificationUseCase(
            NotificationModule instance,
            NotificationLocalSource notificationCacheSource,
            NotificationRemoteSource notificationPreferences,
            app.network.SchedulerProvider appConfig,
            CompositeDisposable disposable) {
        NotificationRepository provider =
                instance.provideRepository(
                        notificationCacheSource, notificationPreferences, appConfig, disposable);
        // Because this throws instead of returning, no null is stored by the DoubleCheck wrapper,
        // and a later get tries the build again.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
