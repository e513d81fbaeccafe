/*
 * Supplies an io.reactivex.disposables.CompositeDisposable from
 * AddressModule.provideCompositeDisposable, with no inputs and no cache. Each get() returns
 * whatever the module gives, so sharing one instance relies on the DoubleCheck wrapper in
 * AddAddressComponent.
 */
package app.address.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClientFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final AddressModule module;

  public ApiClientFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideApiClient(module);
  }

  public static io.reactivex.disposables.CompositeDisposable provideApiClient(AddressModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiClientFactory create(AddressModule module) {
    return new ApiClientFactory(module);
  }
}
