/*
 * Creates the remote source, the API proxy and the repository together inside one lazy provider,
 * so all three appear on the first onOfferClick and never before. AppDependencies getters are
 * called directly within those lambdas, once per cached provider.
 */
package offers.di;

import app.core.deps.AppDependencies;
import app.offers.repository.OfferRepositoryImpl;
import app.offers.repository.OffersLocalSource;
import app.offers.repository.OffersRemoteSourceImpl;
import app.offers.viewmodel2.OfferViewModelFactory;
import com.melvito.offers.valueOffer.view.ValueOfferFragment;
import com.symelor.data.api.HomeDeliveryApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the value-offer sheet: the store's offers from HomeDeliveryApi through OfferRepositoryImpl
 * into OfferViewModelFactory. Objects are cached once per component, so the repository and the
 * view model factory share one CompositeDisposable.
 */
public final class DaggerValueOfferComponent implements OfferClickListener {
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<OffersLocalSource> repositoryProvider;

  private final Provider<OfferViewModelFactory> viewModelFactoryProvider;

  private DaggerValueOfferComponent(final AppDependencies component) {
    // Assigned before the other fields because their lambdas read this final field, which Java
    // requires to be definitely assigned first.
    this.disposableProvider = DoubleCheck.provider(CompositeDisposable::new);
    // OffersRemoteSourceImpl and the HomeDeliveryApi proxy from Retrofit.create exist only as
    // arguments here, so the repository is their sole holder.
    this.repositoryProvider = DoubleCheck.provider(() -> new OfferRepositoryImpl(component.getContext(),
        new OffersRemoteSourceImpl(component.getRetrofit().create(HomeDeliveryApi.class), component.getPreferences()),
        component.getApiService(), disposableProvider.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> new OfferViewModelFactory(repositoryProvider.get(), disposableProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onOfferClick(ValueOfferFragment fragment) {
    // Each call assigns the same memoized factory straight to the fragment's field; the first call
    // builds the whole chain.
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

    public OfferClickListener build() {
      // Throws IllegalStateException when appComponent() was never supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerValueOfferComponent(appComponent);
    }
  }
}
