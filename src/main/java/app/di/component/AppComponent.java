/*
 * Wires the notification data stack and writes its repository into NotificationJob instances.
 * Builder requires an AppDependencies and creates a NotificationModule when none is held. The
 * constructor then runs initialize, which chains providers from the Retrofit, Gson and Context
 * that AppDependencies exposes, up to one repository provider. Each DoubleCheck-wrapped provider
 * keeps the instance from its first get(), so every injected job shares one API, remote and local
 * source and repository. The three nested providers are not wrapped and query AppDependencies on
 * each call.
 */
package app.di.component;

import android.content.Context;

import app.network2.NotificationApi;
import app.core.deps.AppDependencies;
import app.data.NotificationLocalDataSource;
import app.data.NotificationRemoteDataSource;
import app.data.NotificationRepository;
import app.di3.NotificationJob;
import app.di3.StoreInjector;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * The only route to an instance is builder(), since the constructor is private.
 */
public final class AppComponent implements NotificationJobInjector {
  /**
   * Not wrapped in DoubleCheck, but it is read only by the wrapped API provider, which calls it
   * once.
   */
  private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

  private javax.inject.Provider<Gson> gsonProvider;

  private javax.inject.Provider<NotificationApi> notificationApiProvider;

  private javax.inject.Provider<NotificationRemoteDataSource> remoteDataSourceProvider;

  /**
   * Holds the store type fed into localDataSourceProvider, which is a different type from the
   * app.data repository in repositoryProvider.
   */
  private javax.inject.Provider<com.symelor.data.notification.NotificationRepository> databaseProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<NotificationLocalDataSource> localDataSourceProvider;

  /**
   * The only provider read outside initialize, by doInject.
   */
  private javax.inject.Provider<NotificationRepository> repositoryProvider;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NotificationModule notificationModuleParam,
      final AppDependencies appDependenciesParam) {
    // Each provider must exist before any provider that takes it as an argument, because create
    // stores the reference it is given.
    this.retrofitProvider = new ClientProvider(appDependenciesParam);
    // Needs retrofitProvider from the line above, so these two lines cannot be swapped.
    this.notificationApiProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(notificationModuleParam, retrofitProvider));
    // Must be set before remoteDataSourceProvider below, which receives it.
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    this.remoteDataSourceProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(notificationModuleParam, notificationApiProvider, gsonProvider));
    // Must be set before databaseProvider, and databaseProvider before localDataSourceProvider,
    // following the same rule.
    this.contextProvider = new ContextProvider(appDependenciesParam);
    this.databaseProvider = dagger.internal.DoubleCheck.provider(LocalStoreFactory.create(notificationModuleParam, contextProvider));
    this.localDataSourceProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(notificationModuleParam, databaseProvider));
    // This is the last step: it needs both remoteDataSourceProvider and localDataSourceProvider to be set
    // already.
    this.repositoryProvider = dagger.internal.DoubleCheck.provider(DataSourceFactory.create(notificationModuleParam, remoteDataSourceProvider, localDataSourceProvider));
  }

  /**
   * inject discards the returned job; the return value only allows chaining.
   */
  private NotificationJob doInject(NotificationJob instance) {
    // A repository is fetched from repositoryProvider on each inject call and stored into the job.
    StoreInjector.injectStore(instance, repositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(NotificationJob job) {
    doInject(job);
  }

  /**
   * initialize runs inside the constructor, so a built component already has all its providers
   * set.
   */
  private AppComponent(final NotificationModule notificationModuleParam,
      final AppDependencies appDependenciesParam) {

    initialize(notificationModuleParam, appDependenciesParam);

  }

  public static final class Builder {
    private NotificationModule module;

    private AppDependencies component;

    /**
     * A null argument fails right away with NullPointerException; a second call replaces the held
     * value.
     */
    public Builder setComponent(AppDependencies appDeps) {
      dagger.internal.Preconditions.checkNotNull(appDeps);
      this.component = appDeps;
      return this;
    }

    /**
     * When setComponent was never called, checkBuilderRequirement throws IllegalStateException, so
     * no component is built without AppDependencies.
     */
    public NotificationJobInjector build() {
      if (module == null) {
        this.module = new NotificationModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(component, AppDependencies.class);
      return new AppComponent(module, component);
    }

    private Builder() {

    }
  }

  private static class ClientProvider implements javax.inject.Provider<retrofit2.Retrofit> {
    private final AppDependencies component;

    ClientProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public retrofit2.Retrofit get() {
      // The value is read from the component on each get() and passed to Preconditions.checkNotNull before it is
      // returned.
      retrofit2.Retrofit retrofit = component.getRetrofit();
      dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
      return retrofit;
    }
  }

  /**
   * Same pattern as ClientProvider: each get() reads Gson from AppDependencies and rejects null.
   */
  private static class GsonProvider implements javax.inject.Provider<Gson> {
    private final AppDependencies component;

    GsonProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      Gson gson = component.getGson();
      dagger.internal.Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
      return gson;
    }
  }

  /**
   * Same pattern again for the Android Context, which feeds the store provider.
   */
  private static class ContextProvider implements javax.inject.Provider<Context> {
    private final AppDependencies component;

    ContextProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public Context get() {
      Context context = component.getContext();
      dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
      return context;
    }
  }
}
