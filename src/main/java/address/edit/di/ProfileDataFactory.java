/*
 * Supplies the com.symelor.data.cart AddressRepository from
 * EditAddressModule.provideDeliveryLocationProvider, which takes no arguments. The static
 * provideProfileData throws NullPointerException if the module returns null.
 */
package address.edit.di;


import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDataFactory implements Provider<com.symelor.data.cart.AddressRepository> {
  private final EditAddressModule module;

  public ProfileDataFactory(EditAddressModule module) {
    this.module = module;
  }

  @Override
  public com.symelor.data.cart.AddressRepository get() {
    return provideProfileData(module);
  }

  public static ProfileDataFactory create(EditAddressModule module) {
    return new ProfileDataFactory(module);
  }

  // Fully qualified because a different AddressRepository type exists in address.edit.data.
  public static com.symelor.data.cart.AddressRepository provideProfileData(EditAddressModule instance) {
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
