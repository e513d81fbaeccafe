package app.bogo.di;

import com.symelor.data.api.HomeDeliveryApi;

import o.l_2;

/**
 * Turns the l_2 value into the HomeDeliveryApi that ProvidesOfferRepositoryFactory consumes.
 * Unwrapped, it calls provideLocalDataSource and reads localDbProvider on every get.
 */
public final class ProvidesLocalDataSourceFactory implements i.a.a {
  private final BogoModule module;

  private final i.a.a<l_2> localDbProvider;

  public ProvidesLocalDataSourceFactory(
      BogoModule module, i.a.a<l_2> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  public static ProvidesLocalDataSourceFactory create(
      BogoModule module, i.a.a<l_2> localDbProvider) {
    return new ProvidesLocalDataSourceFactory(module, localDbProvider);
  }

  @SuppressWarnings("unchecked")
  public static HomeDeliveryApi provideLocalDataSource(
      BogoModule module, l_2 localDb) {
    HomeDeliveryApi provider = module.provideLocalDataSource(localDb);
    f.a.b.c(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public HomeDeliveryApi get() {
    return provideLocalDataSource(module, localDbProvider.get());
  }
}
