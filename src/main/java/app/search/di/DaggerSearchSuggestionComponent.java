/*
 * Builds the search suggestion object graph. The builder requires AppDependencies and constructs a
 * new SearchModule. The constructor sets up lazy providers that chain the remote source into the
 * local source and the local source into the view model factory. inject fills the fragment's view
 * model factory and scheduler fields: the first call builds the whole chain, and later calls reuse
 * the cached objects.
 */
package app.search.di;

import app.core.deps.AppDependencies;
import app.search.repository.SearchLocalSource;
import app.search.repository.SearchRemoteSource;
import app.cart.viewmodel3.CartViewModelFactory;
import com.symelor.homedelivery.searchSuggestion.view.ElasticSearchFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the search suggestion screen from SearchModule: the remote source, the suggestion
 * repository (the local source) and its view model factory. Module-built objects are cached once
 * per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerSearchSuggestionComponent implements SearchViewInjector {
  /**
   * Message of the NullPointerException that checkNotNull throws when a module method returns
   * null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final SearchModule module;

  private final AppDependencies component;

  /**
   * These provider fields are assigned once in initialize and only read afterwards.
   */
  private Provider<CompositeDisposable> disposableProvider;

  private Provider<SearchRemoteSource> remoteProvider;

  private Provider<SearchLocalSource> localProvider;

  private Provider<CartViewModelFactory> viewModelFactoryProvider;

  private DaggerSearchSuggestionComponent(SearchModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    // The local source and the factory both read this cached provider, so they share one
    // CompositeDisposable.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service and location provider are built inside this lambda and reach only the remote
    // source. Because the result is cached, they are built once per component.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideSearchRemote(
        component.getPreferences(), module.provideWebService(component.getRetrofit()),
        module.provideLocationProvider(), component.getGson()), NOT_NULL));
    // Calling get on remoteProvider and disposableProvider here builds them on first use if
    // nothing has built them yet.
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideSearchLocal(
        component.getContext(), remoteProvider.get(), component.getApiService(), component.getDeviceInfo(),
        disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideSearchViewModelFactory(localProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ElasticSearchFragment view) {
    // The scheduler is fetched from AppDependencies on each inject and is not cached by this
    // component.
    view.vmf = viewModelFactoryProvider.get();
    view.scheduler = component.getApiService();
  }

  public static final class Builder {
    private SearchModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      // A null argument is rejected here at once with a NullPointerException, not later at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * No Builder method assigns module, so build always creates a fresh SearchModule. If
     * appComponent was never set, checkBuilderRequirement throws IllegalStateException.
     */
    public SearchViewInjector build() {
      if (module == null) {
        this.module = new SearchModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerSearchSuggestionComponent(module, appComponent);
    }
  }
}
