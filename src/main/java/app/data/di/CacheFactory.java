/*
 * Supplies a MemberRepository from DataModule.provideMemberDb, handing it the Context that
 * contextProvider returns at get() time. The static provideCache accepts a Context directly and
 * rejects a null repository with NullPointerException.
 */
package app.data.di;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Provider<MemberRepository> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheFactory create(DataModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static MemberRepository provideCache(DataModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMemberDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberRepository get() {
    // No instance is kept, so each call resolves the Context and asks the module again.
    return provideCache(module, contextProvider.get());
  }
}
