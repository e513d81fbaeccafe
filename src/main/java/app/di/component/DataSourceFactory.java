package app.di.component;

import app.data.NotificationLocalDataSource;
import app.data.NotificationRemoteDataSource;
import app.data.NotificationRepository;

/**
 * Despite the class name, this supplies NotificationRepository. It combines the remote source from
 * dataSourceProvider with the local source from repositoryProvider.
 */
public final class DataSourceFactory implements i.a.a<NotificationRepository> {
  private final NotificationModule module;

  private final i.a.a<NotificationRemoteDataSource> dataSourceProvider;

  private final i.a.a<NotificationLocalDataSource> repositoryProvider;

  public DataSourceFactory(NotificationModule module,
      i.a.a<NotificationRemoteDataSource> dataSourceProvider,
      i.a.a<NotificationLocalDataSource> repositoryProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationRepository get() {
    // The remote source is fetched before the local source; both are fetched on each get().
    return provide(module, dataSourceProvider.get(), repositoryProvider.get());
  }

  public static DataSourceFactory create(NotificationModule module,
      i.a.a<NotificationRemoteDataSource> dataSourceProvider,
      i.a.a<NotificationLocalDataSource> repositoryProvider) {
    return new DataSourceFactory(module, dataSourceProvider, repositoryProvider);
  }

  /**
   * Static, so it can run without a factory instance. The argument order is remote first, then
   * local, matching provideRepository.
   */
  public static NotificationRepository provide(NotificationModule instance,
      NotificationRemoteDataSource remoteByDataSource,
      NotificationLocalDataSource localDataSource) {
    NotificationRepository repository = instance.provideRepository(remoteByDataSource, localDataSource);
    f.a.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
