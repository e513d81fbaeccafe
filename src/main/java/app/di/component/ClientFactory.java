package app.di.component;

import app.network2.NotificationApi;

import retrofit2.Retrofit;

/**
 * Despite the class name, this supplies NotificationApi, built by provideWebService from the retrofit2.Retrofit
 * that clientProvider returns on each get().
 */
public final class ClientFactory implements javax.inject.Provider<NotificationApi> {
  private final NotificationModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> clientProvider;

  public ClientFactory(NotificationModule module, javax.inject.Provider<retrofit2.Retrofit> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationApi get() {
    return provide(module, clientProvider.get());
  }

  public static ClientFactory create(NotificationModule module,
      javax.inject.Provider<retrofit2.Retrofit> clientProvider) {
    return new ClientFactory(module, clientProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through Preconditions.checkNotNull
   * before it is returned.
   */
  public static NotificationApi provide(NotificationModule instance, retrofit2.Retrofit component) {
    NotificationApi api = instance.provideWebService(component);
    dagger.internal.Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
