package app.di.component;

import app.network2.NotificationApi;
import app.data.NotificationRemoteDataSource;

import com.google.gson.Gson;

/**
 * Despite the class name, this supplies NotificationRemoteDataSource. On each get() it reads both
 * the NotificationApi provider and the Gson provider.
 */
public final class ApiServiceFactory implements i.a.a<NotificationRemoteDataSource> {
  private final NotificationModule module;

  private final i.a.a<NotificationApi> apiServiceProvider;

  private final i.a.a<Gson> gsonProvider;

  public ApiServiceFactory(NotificationModule module,
      i.a.a<NotificationApi> apiServiceProvider, i.a.a<Gson> gsonProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    return provide(module, apiServiceProvider.get(), gsonProvider.get());
  }

  public static ApiServiceFactory create(NotificationModule module,
      i.a.a<NotificationApi> apiServiceProvider, i.a.a<Gson> gsonProvider) {
    return new ApiServiceFactory(module, apiServiceProvider, gsonProvider);
  }

  /**
   * Static, so it can run without a factory instance. The api and gson arguments are handed to the
   * module unchanged, and the result goes through f.a.b.c.
   */
  public static NotificationRemoteDataSource provide(NotificationModule instance,
      NotificationApi apiService, Gson gson) {
    NotificationRemoteDataSource remoteDataSource = instance.provideRemoteDataSource(apiService, gson);
    f.a.b.c(remoteDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return remoteDataSource;
  }
}
