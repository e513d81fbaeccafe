/*
 * The first onCardBound pulls the view-model factory, which pulls the repository, the remote
 * source and its inline web service, all made by OffersModule and checked for null.
 * getPreferences() is read twice per component, once by the remote and once by the repository,
 * because each cached lambda calls it separately. Later calls reuse the same memoized objects.
 */
package scratchcard.di2;

import app.core.deps.AppDependencies;
import app.scratchcard.viewmodel.ScratchCardViewModelFactory;
import com.melvito.scrachCardOffers.view.ScratchCardFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import scratchcard.repository.ScratchCardRemoteSource;
import scratchcard.repository.ScratchCardRepository;

/**
 * Wires the single scratch card screen from OffersModule. Module-built objects are cached once per
 * component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerScratchCardListener implements ScratchCardListener {
  /**
   * Message for the NullPointerException thrown when an OffersModule method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<ScratchCardRemoteSource> remoteProvider;

  private final Provider<ScratchCardRepository> repositoryProvider;

  private final Provider<ScratchCardViewModelFactory> viewModelFactoryProvider;

  private DaggerScratchCardListener(final OffersModule module, final AppDependencies component) {
    // Must precede the other assignments because their lambdas read this final field; the
    // repository and the factory share the instance.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideScratchCardRemoteSource(
        module.provideOffersWebService(component.getRetrofit()), component.getPreferences(), component.getGson()), NOT_NULL));
    // remoteProvider.get() here is the only route that builds the remote source and its web
    // service.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideScratchCardRepository(
        remoteProvider.get(), component.getApiService(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideScratchCardViewModel(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onCardBound(ScratchCardFragment card) {
    // Sets the memoized factory on the fragment's field; repeated calls reuse it.
    card.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies coreComponent;

    private Builder() {
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ScratchCardListener build() {
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      // Each build creates its own OffersModule and component, so separate builds share no cached
      // objects.
      return new DaggerScratchCardListener(new OffersModule(), coreComponent);
    }
  }
}
