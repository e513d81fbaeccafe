/*
 * Turns a Retrofit instance into an AuthService by calling DataModule.provideAuthWebService with
 * the Retrofit that sourceProvider returns on each get().
 */
package app.data.di;

import com.symelor.data.auth.api.AuthService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Provider<AuthService> {
  private final DataModule module;

  private final Provider<Retrofit> sourceProvider;

  public ServiceFactory(DataModule module, Provider<Retrofit> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ServiceFactory create(DataModule module, Provider<Retrofit> sourceProvider) {
    return new ServiceFactory(module, sourceProvider);
  }

  public static AuthService provideService(DataModule instance, Retrofit source) {
    // Null from provideAuthWebService throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthWebService(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthService get() {
    // Nothing is cached here; each call resolves Retrofit again and asks the module again.
    return provideService(module, sourceProvider.get());
  }
}
