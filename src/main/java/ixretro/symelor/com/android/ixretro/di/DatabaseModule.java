/*
 * Supplies the MemberRepository that AppModule.provideDatabase builds from a Context. It resolves
 * the Context on each get and rejects a null repository with a NullPointerException. In the
 * component, DoubleCheck caches it, and only RepositoryModule consumes it.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

public final class DatabaseModule implements Provider<MemberRepository> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public DatabaseModule(AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static DatabaseModule create(AppModule appModule, Provider<Context> contextProvider) {
    return new DatabaseModule(appModule, contextProvider);
  }

  public static MemberRepository provideDatabase(AppModule instance, Context context) {
    MemberRepository repository = instance.provideDatabase(context);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public MemberRepository get() {
    // contextProvider.get runs before AppModule is called, so a null Context from the host fails
    // first, inside the adapter.
    return provideDatabase(appModule, contextProvider.get());
  }
}
