/*
 * Supplies the MemberRepository built by StoreDetailsModule.provideMemberDbp from a Context, and
 * throws a NullPointerException on a null result.
 */
package app.di.location;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreLocalProvider implements Provider<MemberRepository> {
  private final StoreDetailsModule module;

  private final Provider<Context> contextProvider;

  public StoreLocalProvider(StoreDetailsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberRepository get() {
    // The Context comes from AppComponent through an uncached adapter, read once per call of
    // get().
    return provideStoreLocal(module, contextProvider.get());
  }

  public static StoreLocalProvider create(StoreDetailsModule module,
      Provider<Context> contextProvider) {
    return new StoreLocalProvider(module, contextProvider);
  }

  /**
   * Static, so the null check also applies to callers that pass a Context directly.
   */
  public static MemberRepository provideStoreLocal(StoreDetailsModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMemberDbp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
