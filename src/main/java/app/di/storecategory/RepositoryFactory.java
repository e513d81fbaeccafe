/*
 * Produces a RemoteApi by passing Retrofit to the module's provideMemberWebService. get() reads
 * the Retrofit provider each time, and the static provideRepository adds the null check, turning a
 * null service into a NullPointerException.
 */
package app.di.storecategory;

import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Shares the Retrofit provider with ApiFactory. The RemoteApi built here is what
 * StoreCategoryComponent holds as repositoryProvider.
 */
public final class RepositoryFactory implements Provider {
  private final StoreModule component;

  private final Provider<Retrofit> retrofitProvider;

  public RepositoryFactory(StoreModule component, Provider<Retrofit> retrofitProvider) {
    this.component = component;
    this.retrofitProvider = retrofitProvider;
  }

  public static RepositoryFactory create(StoreModule component,
      Provider<Retrofit> retrofitProvider) {
    return new RepositoryFactory(component, retrofitProvider);
  }

  public static RemoteApi provideRepository(StoreModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMemberWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    // Retrofit is fetched on each call; whether the RemoteApi is reused depends on the caching
    // wrapper placed around this factory.
    return provideRepository(component, retrofitProvider.get());
  }
}
