package app.di4;

import com.symelor.data.auth.api.AuthService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds AuthService from the Retrofit value supplied by retrofitProvider. That value is fetched and
 * the module is called on every get(), and a null result throws NullPointerException.
 */
public final class StoreProvider implements Provider<AuthService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public StoreProvider(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static StoreProvider create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new StoreProvider(module, retrofitProvider);
  }

  public static AuthService provideAuthWebService(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAuthWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthService get() {
    return provideAuthWebService(module, retrofitProvider.get());
  }
}
