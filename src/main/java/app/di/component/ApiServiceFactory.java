/*
 * Supplies a NotificationRemoteDataSource by passing a NotificationApi and a Gson, each fetched
 * from its injected provider, to NotificationModule.provideRemoteDataSource. create builds the
 * factory, get() pulls fresh arguments on every call, and the static provide does the module call
 * and null check. Nothing is cached here, so each get() reaches both providers and the module
 * again; AppComponent wraps this factory in DoubleCheck to keep one instance.
 */
package app.di.component;

import app.network2.NotificationApi;
import app.data.NotificationRemoteDataSource;

import com.google.gson.Gson;

public final class ApiServiceFactory implements javax.inject.Provider<NotificationRemoteDataSource> {
  private final NotificationModule module;

  private final javax.inject.Provider<NotificationApi> apiServiceProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  public ApiServiceFactory(NotificationModule module,
      javax.inject.Provider<NotificationApi> apiServiceProvider, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    // Java evaluates arguments left to right, so the api provider is called before the gson
    // provider.
    return provide(module, apiServiceProvider.get(), gsonProvider.get());
  }

  public static ApiServiceFactory create(NotificationModule module,
      javax.inject.Provider<NotificationApi> apiServiceProvider, javax.inject.Provider<Gson> gsonProvider) {
    return new ApiServiceFactory(module, apiServiceProvider, gsonProvider);
  }

  /**
   * Static, so it can run without a factory instance. The api and gson arguments are handed to the
   * module unchanged, and the result goes through Preconditions.checkNotNull.
   */
  public static NotificationRemoteDataSource provide(NotificationModule instance,
      NotificationApi apiService, Gson gson) {
    NotificationRemoteDataSource remoteDataSource = instance.provideRemoteDataSource(apiService, gson);
    // A null from the module becomes a NullPointerException with this message here instead of
    // reaching the caller.
    dagger.internal.Preconditions.checkNotNull(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return remoteDataSource;
  }
}
