package app.di.component;

import app.data.NotificationLocalDataSource;


/**
 * Despite the class name, this supplies NotificationLocalDataSource, built from the notification store
 * that localStoreProvider returns on each get().
 */
public final class RepositoryFactory implements javax.inject.Provider<NotificationLocalDataSource> {
  private final NotificationModule module;

  private final javax.inject.Provider<com.symelor.data.notification.NotificationRepository> localStoreProvider;

  public RepositoryFactory(NotificationModule module,
      javax.inject.Provider<com.symelor.data.notification.NotificationRepository> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NotificationLocalDataSource get() {
    return provide(module, localStoreProvider.get());
  }

  public static RepositoryFactory create(NotificationModule module,
      javax.inject.Provider<com.symelor.data.notification.NotificationRepository> localStoreProvider) {
    return new RepositoryFactory(module, localStoreProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through Preconditions.checkNotNull
   * before it is returned.
   */
  public static NotificationLocalDataSource provide(NotificationModule instance,
      com.symelor.data.notification.NotificationRepository localStore) {
    NotificationLocalDataSource localDataSource = instance.provideLocalDataSource(localStore);
    dagger.internal.Preconditions.checkNotNull(localDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return localDataSource;
  }
}
