/*
 * Supplies a NormeVexViewModelFactory by first resolving a NormeVexRepository and then passing it
 * to NormeVexModule.provideNormeVexFactory. Like PresenterFactory it does no caching, so whether
 * the repository is shared depends on the provider handed in being cached.
 */
package account.view.di;

import app.normevex.data.NormeVexRepository;
import app.normevex.viewmodel.NormeVexViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewStateFactory implements Provider<NormeVexViewModelFactory> {
  private final NormeVexModule module;

  private final Provider<NormeVexRepository> presenterProvider;

  public ViewStateFactory(NormeVexModule module,
      Provider<NormeVexRepository> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ViewStateFactory create(NormeVexModule module,
      Provider<NormeVexRepository> presenterProvider) {
    return new ViewStateFactory(module, presenterProvider);
  }

  public static NormeVexViewModelFactory provideViewState(NormeVexModule instance,
      NormeVexRepository presenter) {
    return Preconditions.checkNotNull(instance.provideNormeVexFactory(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormeVexViewModelFactory get() {
    // presenterProvider.get() runs before the module call, so a failure while building the
    // repository surfaces here before any view-model factory exists.
    return provideViewState(module, presenterProvider.get());
  }
}
