/*
 * Turns a Retrofit instance into a RemoteApi by calling DataModule.provideMemberWebService with
 * whatever Retrofit sourceProvider yields on each get().
 */
package app.data.di;

import com.symelor.data.remote.api.RemoteApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSourceFactory implements Provider<RemoteApi> {
  private final DataModule module;

  private final Provider<Retrofit> sourceProvider;

  public DataSourceFactory(DataModule module, Provider<Retrofit> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static DataSourceFactory create(DataModule module, Provider<Retrofit> sourceProvider) {
    return new DataSourceFactory(module, sourceProvider);
  }

  public static RemoteApi provideDataSource(DataModule instance, Retrofit source) {
    // Null from provideMemberWebService throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMemberWebService(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    // No instance is cached here, so every call resolves Retrofit and asks the module again.
    return provideDataSource(module, sourceProvider.get());
  }
}
