package address.edit.di;

import com.symelor.data.cart.delivery.DeliveryLocationProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDataFactory implements Provider<DeliveryLocationProvider> {
  private final EditAddressModule module;

  public ProfileDataFactory(EditAddressModule module) {
    this.module = module;
  }

  @Override
  public DeliveryLocationProvider get() {
    return provideProfileData(module);
  }

  public static ProfileDataFactory create(EditAddressModule module) {
    return new ProfileDataFactory(module);
  }

  public static DeliveryLocationProvider provideProfileData(EditAddressModule instance) {
    return Preconditions.checkNotNull(instance.provideDeliveryLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
