package app.di.component;

import android.content.Context;

import com.symelor.data.db.AppDatabase;

/**
 * Supplies AppDatabase from NotificationModule.provideDatabase, fetching the Context from
 * contextProvider on each get().
 */
public final class LocalStoreFactory implements javax.inject.Provider<AppDatabase> {
  private final NotificationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public LocalStoreFactory(NotificationModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provide(module, contextProvider.get());
  }

  public static LocalStoreFactory create(NotificationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through f.a.b.c
   * before it is returned.
   */
  public static AppDatabase provide(NotificationModule instance, Context context) {
    AppDatabase database = instance.provideDatabase(context);
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
