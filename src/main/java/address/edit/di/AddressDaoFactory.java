/*
 * Supplies a RemoteApi by passing the Retrofit instance from rootProvider to
 * EditAddressModule.provideMemberWebService; get resolves the Retrofit on each call and delegates
 * to the static provideAddressDao, which rejects a null result.
 */
package address.edit.di;

import com.symelor.data.remote.api.RemoteApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressDaoFactory implements Provider<RemoteApi> {
  private final EditAddressModule module;

  private final Provider<retrofit2.Retrofit> rootProvider;

  public AddressDaoFactory(EditAddressModule module, Provider<retrofit2.Retrofit> rootProvider) {
    this.module = module;
    this.rootProvider = rootProvider;
  }

  @Override
  public RemoteApi get() {
    return provideAddressDao(module, rootProvider.get());
  }

  public static AddressDaoFactory create(EditAddressModule module,
      Provider<retrofit2.Retrofit> rootProvider) {
    return new AddressDaoFactory(module, rootProvider);
  }

  public static RemoteApi provideAddressDao(EditAddressModule instance, retrofit2.Retrofit root) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // callers never receive a null RemoteApi.
    return Preconditions.checkNotNull(instance.provideMemberWebService(root), "Cannot return null from a non-@Nullable @Provides method");
  }
}
