package ixretro.symelor.com.android.ixretro.di;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

/**
 * The context is read on each get(), not at construction, and then handed to
 * AppModule.provideDatabase.
 */
public final class DatabaseModule implements i.a.a {
  private final AppModule appModule;

  private final i.a.a<Context> contextProvider;

  public DatabaseModule(AppModule appModule, i.a.a<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule create(AppModule appModule, i.a.a<Context> contextProvider) {
    return new DatabaseModule(appModule, contextProvider);
  }

  /**
   * Static form for a caller that already holds a Context.
   */
  public static MemberRepository provideDatabase(AppModule instance, Context context) {
    MemberRepository repository = instance.provideDatabase(context);
    f.a.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public MemberRepository get() {
    return provideDatabase(appModule, contextProvider.get());
  }
}
