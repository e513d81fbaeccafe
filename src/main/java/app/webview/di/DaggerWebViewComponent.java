/*
 * Builds the web view container graph and hands a WebViewViewModelFactory to
 * WebViewContainerActivity. The builder requires AppDependencies and creates the module,
 * initialize wires four providers, and inject pulls the factory. On first use the factory creates
 * the disposable and the repository beneath it.
 */
package app.webview.di;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import webview.repository.WebViewRepository;
import webview.viewmodel.WebViewViewModelFactory;

import com.symelor.genericwebview.webviewcontainer.view.WebViewContainerActivity;
import com.symelor.genericwebview.webviewcontainer.view.WebViewContainerInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerWebViewComponent implements WebViewContainerComponent {

    /**
     * Not cached: each get() reads AppDependencies.getApiService, which returns the
     * SchedulerProvider. It feeds only the repository.
     */
    private Provider<SchedulerProvider> userProvider;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<WebViewRepository> repositoryProvider;

    private Provider<WebViewViewModelFactory> presenterProvider;

    private DaggerWebViewComponent(
            WebViewContainerModule webViewContainerModule, AppDependencies appComponent) {
        initialize(webViewContainerModule, appComponent);
    }

    public static DaggerWebViewComponentBuilder builder() {
        return new DaggerWebViewComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(
            final WebViewContainerModule webViewContainerModule, final AppDependencies appComponent) {
        // The disposable provider is created before both of its consumers, and the same cached
        // instance goes to the repository and to the factory, so both work with one
        // CompositeDisposable.
        this.userProvider = new UserProvider(appComponent);
        this.disposableProvider =
                DoubleCheck.provider(WebViewSchedulerProvider.create(webViewContainerModule));
        this.repositoryProvider =
                DoubleCheck.provider(
                        WebViewRepositoryProvider.create(
                                webViewContainerModule, userProvider, disposableProvider));
        this.presenterProvider =
                DoubleCheck.provider(
                        WebViewPresenterProvider.create(
                                webViewContainerModule, repositoryProvider, disposableProvider));
    }

    private WebViewContainerActivity injectActivity(WebViewContainerActivity instanceActivity) {
        // On the first call, the factory's provider asks for the repository, which reads the
        // scheduler and creates the disposable; the factory is then built with that same
        // disposable. Later calls on this component give each activity the same factory.
        WebViewContainerInjector.injectPresenter(instanceActivity, presenterProvider.get());
        return instanceActivity;
    }

    @Override
    public void inject(WebViewContainerActivity activity) {
        injectActivity(activity);
    }

    public static final class DaggerWebViewComponentBuilder {
        private WebViewContainerModule module$inject_webView_presenter;

        private AppDependencies appComponent;

        private DaggerWebViewComponentBuilder() {}

        /**
         * The module field stays null until here, where a new WebViewContainerModule is supplied.
         */
        public WebViewContainerComponent build() {
            if (module$inject_webView_presenter == null) {
                module$inject_webView_presenter = new WebViewContainerModule();
            }
            // Throws if setAppComponent was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new DaggerWebViewComponent(module$inject_webView_presenter, appComponent);
        }

        public DaggerWebViewComponentBuilder setAppComponent(AppDependencies appComponent) {
            // A null argument throws a NullPointerException right away rather than at build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class UserProvider implements Provider<SchedulerProvider> {
        private final AppDependencies appComponent;

        UserProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider scheduler = appComponent.getApiService();
            // A null scheduler from AppDependencies fails here with this message.
            Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
            return scheduler;
        }
    }
}
