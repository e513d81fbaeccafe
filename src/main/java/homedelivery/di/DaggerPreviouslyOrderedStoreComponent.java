/*
 * Sets up PreviouslyOrderedStoreFragment through navigateTo, using a fresh DeliveryModule and
 * AppDependencies. Three DoubleCheck providers chain the disposables, the repository and the
 * factory, so each is made once on first use. The remote and local sources and the web service are
 * built inline inside the repository lambda.
 */
package homedelivery.di;

import app.cart.ui.PreviouslyOrderedRepository;
import app.category.viewmodel.RepoViewModelFactory;
import app.core.deps.AppDependencies;
import com.symelor.homedelivery.previouslyOrderedStore.view.PreviouslyOrderedStoreFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The previously-ordered-stores graph: DeliveryModule over AppDependencies, handing
 * PreviouslyOrderedStoreFragment its RepoViewModelFactory.
 */
public final class DaggerPreviouslyOrderedStoreComponent implements PreviouslyOrderedNavigator {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<PreviouslyOrderedRepository> repositoryProvider;

  private final Provider<RepoViewModelFactory> viewModelFactoryProvider;

  private DaggerPreviouslyOrderedStoreComponent(final DeliveryModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDisposables(), NOT_NULL));
    // The remote data source is built before the local one, with the Retrofit web service as its
    // last argument; the same cached CompositeDisposable goes to the local source and the
    // repository.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(
        module.provideRemoteDataSource(component.getPreferences(), component.getGson(),
            module.provideWebService(component.getRetrofit())),
        module.provideLocalDataSource(component.getPreferences(), component.getPrefsStore(), disposableProvider.get()),
        component.getApiService(), disposableProvider.get(), component.getContext()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void navigateTo(PreviouslyOrderedStoreFragment fragment) {
    // Only assigns the fragment's vmf field; the first call builds the repository and the factory.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Always builds with a new DeliveryModule, since no module can be passed in.
     */
    public PreviouslyOrderedNavigator build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerPreviouslyOrderedStoreComponent(new DeliveryModule(), appComponent);
    }
  }
}
