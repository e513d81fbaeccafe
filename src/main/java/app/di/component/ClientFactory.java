package app.di.component;

import app.network2.NotificationApi;

import o.l_2;

/**
 * Despite the class name, this supplies NotificationApi, built by provideWebService from the l_2
 * that clientProvider returns on each get().
 */
public final class ClientFactory implements i.a.a<NotificationApi> {
  private final NotificationModule module;

  private final i.a.a<l_2> clientProvider;

  public ClientFactory(NotificationModule module, i.a.a<l_2> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public NotificationApi get() {
    return provide(module, clientProvider.get());
  }

  public static ClientFactory create(NotificationModule module,
      i.a.a<l_2> clientProvider) {
    return new ClientFactory(module, clientProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through f.a.b.c
   * before it is returned.
   */
  public static NotificationApi provide(NotificationModule instance, l_2 component) {
    NotificationApi api = instance.provideWebService(component);
    f.a.b.c(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
