/*
 * Supplies the WebViewRepository by passing a SchedulerProvider and a CompositeDisposable to
 * WebViewContainerModule.provideRepository, and rejects a null result. It stores its providers at
 * construction and reads them only in get(), so each get() builds through the module again unless
 * wrapped, as DaggerWebViewComponent does.
 */
package app.webview.di;

import app.network.SchedulerProvider;
import webview.repository.WebViewRepository;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class WebViewRepositoryProvider implements Provider {

    private final WebViewContainerModule module;

    private final Provider<SchedulerProvider> userProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public WebViewRepositoryProvider(
            WebViewContainerModule module,
            Provider<SchedulerProvider> userProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.userProvider = userProvider;
        this.disposableProvider = disposableProvider;
    }

    public static WebViewRepositoryProvider create(
            WebViewContainerModule module,
            Provider<SchedulerProvider> userProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new WebViewRepositoryProvider(module, userProvider, disposableProvider);
    }

    public static WebViewRepository provideRepository(
            WebViewContainerModule instance, SchedulerProvider user, CompositeDisposable disposable) {
        WebViewRepository webViewRepository = instance.provideRepository(user, disposable);
        Preconditions.checkNotNull(webViewRepository, "Cannot return null from a non-@Nullable @Provides method");
        return webViewRepository;
    }

    @Override
    public WebViewRepository get() {
        // Reads the scheduler first, then the disposable. In the component this is the first
        // request for the disposable, so the shared CompositeDisposable is created here.
        return provideRepository(module, userProvider.get(), disposableProvider.get());
    }
}
