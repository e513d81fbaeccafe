/*
 * Builds the home tab's graph from a new DataModule over AppDependencies and sets a
 * StoreViewModelFactory on InitialTabFragment. The constructor wires seven DoubleCheck providers:
 * the disposable, the home delivery API, the remote data source, the member repository and the
 * data helper feed the home repository, which feeds the factory. Each is created on its first
 * get() and reused after that, and the home repository and the factory share one disposable.
 */
package app.di.data;

import app.cart.data6.HomeViewContract;
import app.cart.data6.MemberRepository;
import app.cart.data6.RemoteDataSource;
import app.core.deps.AppDependencies;
import app.home.initialtab.viewmodel.StoreViewModelFactory;
import app.initialtab.ui.InitialTabFragment;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.helper.DataHelper;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The home tab's graph: DataModule's singletons over AppDependencies, handing the fragment its
 * StoreViewModelFactory.
 */
public final class DaggerInitialTabComponent implements InitialTabListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<HomeViewContract> homeRepositoryProvider;

  private final Provider<StoreViewModelFactory> viewModelFactoryProvider;

  /**
   * All fields are final and read inside later lambdas, so Java only accepts them assigned in this
   * order; the lambdas capture the module and component parameters instead of storing them.
   */
  private DaggerInitialTabComponent(final DataModule module, final AppDependencies component) {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDisposables(), NOT_NULL));
    this.homeDeliveryApiProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideHomeDeliveryWebService(component.getRetrofit()), NOT_NULL));
    // Takes the cached home delivery API but builds the auth, stores, offers, banner and member
    // services inline from the same Retrofit, so those five live only inside this cached source.
    this.remoteDataSourceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteDataSource(
        component.getContext(), component.getPreferences(), module.provideDeliveryLocationProvider(), component.getGson(),
        homeDeliveryApiProvider.get(), module.provideAuthWebService(component.getRetrofit()),
        module.provideStoresWebService(component.getRetrofit()), module.provideOffersWebService(component.getRetrofit()),
        module.provideBannerWebService(component.getRetrofit()), module.provideMemberWebService(component.getRetrofit())), NOT_NULL));
    // The member database is made inline from the context and belongs only to this repository.
    this.memberRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideMemberRepository(
        module.provideMemberDbp(component.getContext()), component.getPreferences()), NOT_NULL));
    this.dataHelperProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDataHelper(
        component.getContext(), component.getEditor(), component.getApiService()), NOT_NULL));
    // Gathers every other provider here; asking for it is what first creates the remote source,
    // the member repository and the data helper.
    this.homeRepositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideHomeRepository(
        component.getContext(), remoteDataSourceProvider.get(), memberRepositoryProvider.get(), component.getApiService(),
        component.getDeviceInfo(), component.getGson(), component.getPreferences(), disposableProvider.get(),
        dataHelperProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideHomeViewModel(homeRepositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onInitialTabReady(InitialTabFragment fragment) {
    // Writes the field directly; the first call builds the chain, and later fragments receive the
    // same factory.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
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
     * Always uses a new DataModule; without appComponent, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public InitialTabListener build() {
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerInitialTabComponent(new DataModule(), appComponent);
    }
  }
}
