package app.confirmlocation.di;

import app.address.signup.ConfirmLocationRepository;

import app.viewmodel.ViewModelFactory;

/**
 * Despite its name, this yields a ViewModelFactory, built from the ConfirmLocationRepository and
 * an h.a.y.b.
 */
public final class PresenterFactory implements i.a.a {
  private final ConfirmLocationModule module;
  private final i.a.a<ConfirmLocationRepository> useCaseProvider;
  private final i.a.a<h.a.y.b> busProvider;

  public PresenterFactory(ConfirmLocationModule module,
                          i.a.a<ConfirmLocationRepository> useCaseProvider,
                          i.a.a<h.a.y.b> busProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.busProvider = busProvider;
  }

  public static PresenterFactory create(ConfirmLocationModule module,
                                        i.a.a<ConfirmLocationRepository> useCaseProvider,
                                        i.a.a<h.a.y.b> busProvider) {
    return new PresenterFactory(module, useCaseProvider, busProvider);
  }

  public static ViewModelFactory providePresenter(ConfirmLocationModule instance,
                      ConfirmLocationRepository useCase, h.a.y.b bus) {
    ViewModelFactory presenter = instance.provideViewModelFactory(useCase, bus);
    f.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public ViewModelFactory get() {
    // Both providers are resolved on every call. In ComponentImpl, busProvider is the same field
    // that is also given to UseCaseFactory.
    return providePresenter(module, useCaseProvider.get(), busProvider.get());
  }
}
