/*
 * Builds the NotificationRepository by passing a remote data source and a local data source to
 * NotificationModule.provideRepository. get() fetches the remote source, then the local one, on
 * every call and hands both to the static provide, which rejects a null result. AppComponent wraps
 * this factory in DoubleCheck, so the repository is normally built once.
 */
package app.di.component;

import app.data.NotificationLocalDataSource;
import app.data.NotificationRemoteDataSource;
import app.data.NotificationRepository;

public final class DataSourceFactory implements javax.inject.Provider<NotificationRepository> {
  private final NotificationModule module;

  /**
   * Supplies the remote data source, despite its name.
   */
  private final javax.inject.Provider<NotificationRemoteDataSource> dataSourceProvider;

  /**
   * Supplies the local data source, despite its name.
   */
  private final javax.inject.Provider<NotificationLocalDataSource> repositoryProvider;

  public DataSourceFactory(NotificationModule module,
      javax.inject.Provider<NotificationRemoteDataSource> dataSourceProvider,
      javax.inject.Provider<NotificationLocalDataSource> repositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    return provide(module, dataSourceProvider.get(), repositoryProvider.get());
  }

  public static DataSourceFactory create(NotificationModule module,
      javax.inject.Provider<NotificationRemoteDataSource> dataSourceProvider,
      javax.inject.Provider<NotificationLocalDataSource> repositoryProvider) {
    return new DataSourceFactory(module, dataSourceProvider, repositoryProvider);
  }

  public static NotificationRepository provide(NotificationModule instance,
      NotificationRemoteDataSource remoteByDataSource,
      NotificationLocalDataSource localDataSource) {
    NotificationRepository repository = instance.provideRepository(remoteByDataSource, localDataSource);
    // A null repository from the module throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
