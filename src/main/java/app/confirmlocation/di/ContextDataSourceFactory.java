/*
 * Produces a ShortAddressLocalSource by passing a Context to the module's provideShortAddressDBP.
 * get fetches the Context at call time and routes it through the static provideDataSource, which
 * rejects a null result.
 */
package app.confirmlocation.di;

import android.content.Context;

import com.symelor.data.address.ShortAddressLocalSource;

public final class ContextDataSourceFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public ContextDataSourceFactory(ConfirmLocationModule module,
                                  javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * create is equivalent to the constructor. ComponentImpl uses create and wraps the result in
   * DoubleCheck.
   */
  public static ContextDataSourceFactory create(ConfirmLocationModule module,
                                                javax.inject.Provider<Context> contextProvider) {
    return new ContextDataSourceFactory(module, contextProvider);
  }

  public static ShortAddressLocalSource provideDataSource(
          ConfirmLocationModule instance, Context context) {
    ShortAddressLocalSource dataSource = instance.provideShortAddressDBP(context);
    dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }

  @Override
  public ShortAddressLocalSource get() {
    // Nothing is cached here: each call reads contextProvider again and asks the module again.
    return provideDataSource(module, contextProvider.get());
  }
}
