/*
 * Turns AddressModule.provideAddressDb into a Provider of
 * com.symelor.data.address.AddressRepository, built from a Context and rejecting a null result
 * with NullPointerException.
 */
package address.map.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the com.symelor.data.address.AddressRepository. Each get() reads the Context provider and calls the module again,
 * so reuse depends on the DoubleCheck wrapper.
 */
public final class ProvideRemoteSourceFactory implements Provider<com.symelor.data.address.AddressRepository> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  public ProvideRemoteSourceFactory(AddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.symelor.data.address.AddressRepository get() {
    // Through ContextProvider, this reaches AppDependencies.getContext(), so a null Context throws
    // there before the module is called.
    return provideRemoteSource(module, contextProvider.get());
  }

  public static ProvideRemoteSourceFactory create(AddressModule module,
      Provider<Context> contextProvider) {
    return new ProvideRemoteSourceFactory(module, contextProvider);
  }

  public static com.symelor.data.address.AddressRepository provideRemoteSource(AddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAddressDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
