package app.di.component;

import android.content.Context;


/**
 * Supplies the notification store from NotificationModule.provideDatabase, fetching the Context from
 * contextProvider on each get().
 */
public final class LocalStoreFactory implements javax.inject.Provider<com.symelor.data.notification.NotificationRepository> {
  private final NotificationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public LocalStoreFactory(NotificationModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.symelor.data.notification.NotificationRepository get() {
    return provide(module, contextProvider.get());
  }

  public static LocalStoreFactory create(NotificationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through Preconditions.checkNotNull
   * before it is returned.
   */
  public static com.symelor.data.notification.NotificationRepository provide(NotificationModule instance, Context context) {
    com.symelor.data.notification.NotificationRepository database = instance.provideDatabase(context);
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
