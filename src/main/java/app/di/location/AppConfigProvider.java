/*
 * Supplies a ShortAddressLocalSource by passing a Context from contextProvider to
 * StoreDetailsModule.provideShortAddressDbp. get() delegates to the static method, which can also
 * be called directly when a Context is already at hand.
 */
package app.di.location;

import android.content.Context;

import com.symelor.data.address.ShortAddressLocalSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppConfigProvider implements Provider<ShortAddressLocalSource> {
  private final StoreDetailsModule module;

  private final Provider<Context> contextProvider;

  public AppConfigProvider(StoreDetailsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppConfigProvider create(StoreDetailsModule module,
      Provider<Context> contextProvider) {
    return new AppConfigProvider(module, contextProvider);
  }

  public static ShortAddressLocalSource provideShortAddressDbp(StoreDetailsModule instance,
      Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // caller never receives null.
    return Preconditions.checkNotNull(instance.provideShortAddressDbp(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortAddressLocalSource get() {
    // A Context is fetched again on every call, and no result is kept here.
    return provideShortAddressDbp(module, contextProvider.get());
  }
}
