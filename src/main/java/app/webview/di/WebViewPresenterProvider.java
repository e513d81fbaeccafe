/*
 * Supplies the WebViewViewModelFactory by passing a WebViewRepository and a CompositeDisposable
 * from its providers to WebViewContainerModule.provideViewModelFactory, and throws a
 * NullPointerException if the module returns null. It holds no cached value, so
 * DaggerWebViewComponent wraps it to build one factory per component.
 */
package app.webview.di;

import webview.repository.WebViewRepository;
import webview.viewmodel.WebViewViewModelFactory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class WebViewPresenterProvider implements Provider {

    private final WebViewContainerModule module;

    private final Provider<WebViewRepository> repositoryProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public WebViewPresenterProvider(
            WebViewContainerModule module,
            Provider<WebViewRepository> repositoryProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    public static WebViewPresenterProvider create(
            WebViewContainerModule module,
            Provider<WebViewRepository> repositoryProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new WebViewPresenterProvider(module, repositoryProvider, disposableProvider);
    }

    /**
     * Usable without an instance; the non-null check is the only thing it adds to the module call.
     */
    public static WebViewViewModelFactory providePresenter(
            WebViewContainerModule instance, WebViewRepository repository, CompositeDisposable disposable) {
        WebViewViewModelFactory webViewViewModelFactory =
                instance.provideViewModelFactory(repository, disposable);
        Preconditions.checkNotNull(webViewViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return webViewViewModelFactory;
    }

    @Override
    public WebViewViewModelFactory get() {
        // The repository is resolved before the disposable, so in the component the repository's
        // own request creates the disposable and this call reuses it.
        return providePresenter(module, repositoryProvider.get(), disposableProvider.get());
    }
}
