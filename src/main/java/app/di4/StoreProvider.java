package app.di4;

import com.symelor.data.auth.api.AuthService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds AuthService from the Retrofit value supplied by settingsProvider. That value is fetched and
 * the module is called on every get(), and a null result throws NullPointerException.
 */
public final class StoreProvider implements Provider<AuthService> {
  private final AppModule module;

  private final Provider<Retrofit> settingsProvider;

  public StoreProvider(AppModule module, Provider<Retrofit> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static StoreProvider create(AppModule module, Provider<Retrofit> settingsProvider) {
    return new StoreProvider(module, settingsProvider);
  }

  public static AuthService provideAuthWebService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthService get() {
    return provideAuthWebService(module, settingsProvider.get());
  }
}
