/*
 * Supplies com.symelor.data.address.AddressRepository by passing a Context to
 * AddressModule.provideAddressDb.
 */
package app.address.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseFactory implements Provider<com.symelor.data.address.AddressRepository> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(AddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.symelor.data.address.AddressRepository get() {
    // The Context comes from an uncached adapter over AppDependencies.getContext(). The same
    // adapter feeds GeocoderFactory, so each of them receives whatever that method returns when it
    // is first resolved.
    return provideDatabase(module, contextProvider.get());
  }

  public static com.symelor.data.address.AddressRepository provideDatabase(AddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAddressDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseFactory create(AddressModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }
}
