package app.bogo.di;

import app.bogo.data.BogoRepository;
import offers.bogo.viewmodel.BogoViewModelFactory;

/**
 * Builds the BogoViewModelFactory that is injected into BogoOfferBottomSheetFragment. It depends
 * on the BogoRepository from ProvidesOfferUseCaseFactory and on the shared bus.
 */
public final class ProvidesOfferPresenterFactory implements i.a.a {
  private final BogoModule module;

  private final i.a.a<BogoRepository> useCaseProvider;

  private final i.a.a<h.a.y.b> busProvider;

  public ProvidesOfferPresenterFactory(
      BogoModule module,
      i.a.a<BogoRepository> useCaseProvider,
      i.a.a<h.a.y.b> busProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.busProvider = busProvider;
  }

  public static ProvidesOfferPresenterFactory create(
      BogoModule module,
      i.a.a<BogoRepository> useCaseProvider,
      i.a.a<h.a.y.b> busProvider) {
    return new ProvidesOfferPresenterFactory(module, useCaseProvider, busProvider);
  }

  @SuppressWarnings("unchecked")
  public static BogoViewModelFactory provideOfferPresenter(
      BogoModule module,
      BogoRepository useCase,
      h.a.y.b bus) {
    BogoViewModelFactory provider =
        module.provideViewModelFactory(useCase, bus);
    f.a.b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public BogoViewModelFactory get() {
    // Each get calls the module again. The component wraps this factory, so fragments share a
    // single instance.
    return provideOfferPresenter(module, useCaseProvider.get(), busProvider.get());
  }
}
