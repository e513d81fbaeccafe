package app.di.component;

import android.content.Context;

import com.symelor.data.db.AppDatabase;

/**
 * Supplies AppDatabase from NotificationModule.provideDatabase, fetching the Context from
 * contextProvider on each get().
 */
public final class LocalStoreFactory implements i.a.a<AppDatabase> {
  private final NotificationModule module;

  private final i.a.a<Context> contextProvider;

  public LocalStoreFactory(NotificationModule module, i.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provide(module, contextProvider.get());
  }

  public static LocalStoreFactory create(NotificationModule module,
      i.a.a<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  /**
   * Static, so it can run without a factory instance. The module's result goes through f.a.b.c
   * before it is returned.
   */
  public static AppDatabase provide(NotificationModule instance, Context context) {
    AppDatabase database = instance.provideDatabase(context);
    f.a.b.c(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }
}
