/*
 * Supplies a CompositeDisposable from WebViewContainerModule.provideCompositeDisposable and throws
 * a NullPointerException on a null result. Nothing is cached here, so DaggerWebViewComponent wraps
 * it and the repository and view model factory share one instance.
 */
package app.webview.di;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class WebViewSchedulerProvider implements Provider {

    private final WebViewContainerModule module;

    public WebViewSchedulerProvider(WebViewContainerModule module) {
        this.module = module;
    }

    public static CompositeDisposable provideScheduler(WebViewContainerModule instance) {
        CompositeDisposable disposable = instance.provideCompositeDisposable();
        Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
        return disposable;
    }

    public static WebViewSchedulerProvider create(WebViewContainerModule module) {
        return new WebViewSchedulerProvider(module);
    }

    @Override
    public CompositeDisposable get() {
        // Asks the module again on each call.
        return provideScheduler(module);
    }
}
