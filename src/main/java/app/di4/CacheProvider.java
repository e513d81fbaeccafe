/*
 * Supplies a MemberRepository by passing the Context from contextProvider to
 * AppModule.provideMemberDatabase. DaggerHomeComponent wraps this provider in DoubleCheck, so
 * there the module is asked once and the result feeds PrefsStoreProvider.
 */
package app.di4;

import android.content.Context;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheProvider implements Provider<MemberRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CacheProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheProvider create(AppModule module, Provider<Context> contextProvider) {
    return new CacheProvider(module, contextProvider);
  }

  public static MemberRepository provideMemberDatabase(AppModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMemberDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MemberRepository get() {
    return provideMemberDatabase(module, contextProvider.get());
  }
}
