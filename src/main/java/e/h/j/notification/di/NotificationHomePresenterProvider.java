/*
 * Turns a repository and a CompositeDisposable into the home view model factory through the
 * module's provideNotificationInteractor. get resolves both inputs from their providers each time
 * and delegates to the static provideNotificationHomePresenter, which throws NullPointerException
 * on a null module result. In the component both input providers are DoubleCheck-wrapped, so the
 * factory receives their single shared instances.
 */
package e.h.j.notification.di;

import app.notification.home.viewmodel.HomeViewModelFactory;
import e.h.j.notification.data.NotificationRepository;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds the HomeViewModelFactory that NotificationHomeFragment receives, from the repository and
 * the CompositeDisposable value.
 */
public final class NotificationHomePresenterProvider implements Provider<HomeViewModelFactory> {
    private final NotificationModule module;

    /**
     * This holds the e.h.j.notification.data repository type, matching what
     * NotificationUseCaseProvider supplies.
     */
    private final Provider<NotificationRepository> notificationUseCaseProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public NotificationHomePresenterProvider(
            NotificationModule module,
            Provider<NotificationRepository> notificationUseCaseProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public HomeViewModelFactory get() {
        // The repository is fetched before the disposable. Both are resolved before the module
        // call, so a failure in either one stops construction.
        return provideNotificationHomePresenter(
                module, notificationUseCaseProvider.get(), disposableProvider.get());
    }

    public static NotificationHomePresenterProvider create(
            NotificationModule module,
            Provider<NotificationRepository> notificationUseCaseProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new NotificationHomePresenterProvider(
                module, notificationUseCaseProvider, disposableProvider);
    }

    public static HomeViewModelFactory provideNotificationHomePresenter(
            NotificationModule instance,
            NotificationRepository notificationInteractor,
            CompositeDisposable disposable) {
        HomeViewModelFactory provider =
                instance.provideNotificationInteractor( notificationInteractor, disposable);
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
