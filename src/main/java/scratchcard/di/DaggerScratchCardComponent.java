/*
 * Inject triggers the first get(), which builds the factory, the repository, the remote and,
 * inline, the web service, each from ScratchCardModule. Every module result passes
 * Preconditions.checkNotNull, so a null provision throws a NullPointerException at that first
 * inject. AppDependencies is read inside the lambdas, so each getter runs once per cached provider
 * that uses it.
 */
package scratchcard.di;

import app.core.deps.AppDependencies;
import app.feedback.viewmodel.FeedbackViewModelFactory;
import com.melvito.coupons.scratchcard.view.ScratchCardHomeFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import scratchcard.data.ScratchCardRemote;
import scratchcard.data.ScratchCardRepository;

/**
 * Wires the scratch-card list from ScratchCardModule; its view model is the one named
 * FeedbackViewModel. Module-built objects are cached once per component.
 */
public final class DaggerScratchCardComponent implements ScratchCardComponent {
  /**
   * Message for the NullPointerException thrown when a module method returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<ScratchCardRemote> remoteProvider;

  private final Provider<ScratchCardRepository> repositoryProvider;

  private final Provider<FeedbackViewModelFactory> viewModelFactoryProvider;

  private DaggerScratchCardComponent(final ScratchCardModule module, final AppDependencies component) {
    // Assigned first since the later lambdas read this final field; one memoized instance reaches
    // the repository and the factory.
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // The web service is made inline and held only by the remote source; getRetrofit(),
    // getPreferences() and getGson() run once, on the remote's first get().
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideOffersRemote(
        module.provideOffersWebService(component.getRetrofit()), component.getPreferences(), component.getGson()), NOT_NULL));
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideScratchCardRepository(
        remoteProvider.get(), component.getApiService(), component.getDeviceInfo(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScratchCardHomeFragment fragment) {
    // Every fragment gets the same factory instance.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private AppDependencies coreComponent;

    private Builder() {
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public ScratchCardComponent build() {
      // Throws IllegalStateException if coreComponent() was not called; a fresh module is used per
      // component.
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new DaggerScratchCardComponent(new ScratchCardModule(), coreComponent);
    }
  }
}
