package app.di4;

import com.symelor.data.store.api.StoreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds StoreApi from the Retrofit value in settingsProvider. Each get() fetches that value again,
 * calls AppModule.provideStoresWebService and rejects a null result.
 */
public final class RepositoryProvider implements Provider<StoreApi> {
  private final AppModule module;

  private final Provider<Retrofit> settingsProvider;

  public RepositoryProvider(AppModule module, Provider<Retrofit> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static RepositoryProvider create(AppModule module, Provider<Retrofit> settingsProvider) {
    return new RepositoryProvider(module, settingsProvider);
  }

  public static StoreApi provideStoresWebService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideStoresWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreApi get() {
    return provideStoresWebService(module, settingsProvider.get());
  }
}
