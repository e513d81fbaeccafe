/*
 * Provides the AddressRepository from HomeDeliveryModule.provideLocationProvider, which takes no
 * inputs, and rejects null with NullPointerException.
 */
package app.shop.di2;

import com.symelor.data.cart.AddressRepository;
import dagger.internal.Preconditions;

public final class ShopLocalStoreFactory implements javax.inject.Provider<AddressRepository> {
    private final HomeDeliveryModule module;

    public ShopLocalStoreFactory(HomeDeliveryModule module) {
        this.module = module;
    }


    /**
     * Does no caching here. DaggerShopComponent wraps this factory in DoubleCheck before the
     * remote data source uses it.
     */
    @Override
    public AddressRepository get() {
        return provideCache(this.module);
    }

    public static AddressRepository provideCache(HomeDeliveryModule module) {
        AddressRepository addressRepository = module.provideLocationProvider();
        Preconditions.checkNotNull(addressRepository, "Cannot return null from a non-@Nullable @Provides method");
        return addressRepository;
    }

    public static ShopLocalStoreFactory create(HomeDeliveryModule module) {
        return new ShopLocalStoreFactory(module);
    }
}
