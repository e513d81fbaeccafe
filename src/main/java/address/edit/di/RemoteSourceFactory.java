/*
 * Supplies the com.symelor.data.repository AddressRepository that
 * EditAddressModule.provideAddressDbp builds from a Context. get resolves the Context on each call
 * and forwards it to the static provideRemoteSource, which rejects a null result with
 * NullPointerException.
 */
package address.edit.di;

import android.content.Context;


import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteSourceFactory implements Provider<com.symelor.data.repository.AddressRepository> {
  private final EditAddressModule module;

  private final Provider<Context> contextProvider;

  public RemoteSourceFactory(EditAddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.symelor.data.repository.AddressRepository get() {
    return provideRemoteSource(module, contextProvider.get());
  }

  public static RemoteSourceFactory create(EditAddressModule module,
      Provider<Context> contextProvider) {
    return new RemoteSourceFactory(module, contextProvider);
  }

  // In the component this result fills AddressRepositoryFactory's second argument, so a failure
  // here surfaces when the edit-address repository is first requested.
  public static com.symelor.data.repository.AddressRepository provideRemoteSource(EditAddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAddressDbp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
