/*
 * Produces the HomeDeliveryApi by passing the Retrofit from localDbProvider to
 * BogoModule.provideWebService and refusing a null result.
 */
package app.bogo.di;

import com.symelor.data.api.HomeDeliveryApi;

import retrofit2.Retrofit;
/**
 * Turns the Retrofit value into the HomeDeliveryApi that ProvidesOfferRepositoryFactory consumes.
 * Unwrapped, it calls provideLocalDataSource and reads localDbProvider on every get.
 */
public final class ProvidesLocalDataSourceFactory implements javax.inject.Provider {
  private final BogoModule module;

  private final javax.inject.Provider<Retrofit> localDbProvider;

  public ProvidesLocalDataSourceFactory(
      BogoModule module, javax.inject.Provider<Retrofit> localDbProvider) {
    this.module = module;
    this.localDbProvider = localDbProvider;
  }

  public static ProvidesLocalDataSourceFactory create(
      BogoModule module, javax.inject.Provider<Retrofit> localDbProvider) {
    return new ProvidesLocalDataSourceFactory(module, localDbProvider);
  }

  @SuppressWarnings("unchecked")
  public static HomeDeliveryApi provideLocalDataSource(
      BogoModule module, Retrofit localDb) {
    HomeDeliveryApi provider = module.provideWebService(localDb);
    // A null from provideWebService throws a NullPointerException here, before any consumer can
    // store it.
    dagger.internal.Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }

  @Override
  public HomeDeliveryApi get() {
    // Retrofit is requested at get time rather than in the constructor, so building this factory
    // triggers no call on AppDependencies.
    return provideLocalDataSource(module, localDbProvider.get());
  }
}
