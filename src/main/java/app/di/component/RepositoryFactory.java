package app.di.component;

import app.data.NotificationLocalDataSource;

import com.symelor.data.db.AppDatabase;

/**
 * Despite the class name, this supplies NotificationLocalDataSource, built from the AppDatabase
 * that localStoreProvider returns on each get().
 */
public final class RepositoryFactory implements i.a.a<NotificationLocalDataSource> {
  private final NotificationModule module;

  private final i.a.a<AppDatabase> localStoreProvider;

  public RepositoryFactory(NotificationModule module,
      i.a.a<AppDatabase> localStoreProvider) {
    this.module = module;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NotificationLocalDataSource get() {
    return provide(module, localStoreProvider.get());
  }

  public static RepositoryFactory create(NotificationModule module,
      i.a.a<AppDatabase> localStoreProvider) {
    return new RepositoryFactory(module, localStoreProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through f.a.b.c
   * before it is returned.
   */
  public static NotificationLocalDataSource provide(NotificationModule instance,
      AppDatabase localStore) {
    NotificationLocalDataSource localDataSource = instance.provideLocalDataSource(localStore);
    f.a.b.c(localDataSource, "Cannot return null from a non-@Nullable @Provides method");
    return localDataSource;
  }
}
