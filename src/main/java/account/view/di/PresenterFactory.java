/*
 * Supplies a NormeVexRepository by reading a RemoteConfig from its provider and passing it to
 * NormeVexModule.provideNormeVexRepo. It keeps no cache, so each get() builds a new repository
 * unless the caller wraps it, as AccountViewComponent does with DoubleCheck.
 */
package account.view.di;

import app.normevex.data.NormeVexRepository;
import app.common.res.config.RemoteConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterFactory implements Provider<NormeVexRepository> {
  private final NormeVexModule module;

  private final Provider<RemoteConfig> configProvider;

  public PresenterFactory(NormeVexModule module, Provider<RemoteConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static PresenterFactory create(NormeVexModule module,
      Provider<RemoteConfig> configProvider) {
    return new PresenterFactory(module, configProvider);
  }

  public static NormeVexRepository providePresenter(NormeVexModule instance,
      RemoteConfig config) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // view-model factory.
    return Preconditions.checkNotNull(instance.provideNormeVexRepo(config), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NormeVexRepository get() {
    return providePresenter(module, configProvider.get());
  }
}
