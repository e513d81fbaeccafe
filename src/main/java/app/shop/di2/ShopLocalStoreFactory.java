package app.shop.di2;

import com.symelor.data.cart.AddressRepository;
import f.a.b;

/**
 * Needs no dependencies beyond the module. Despite the method name provideCache, the
 * AddressRepository comes solely from module.provideLocationProvider().
 */
public final class ShopLocalStoreFactory implements i.a.a<AddressRepository> {
    private final HomeDeliveryModule module;

    public ShopLocalStoreFactory(HomeDeliveryModule module) {
        this.module = module;
    }


    @Override
    public AddressRepository get() {
        return provideCache(this.module);
    }

    public static AddressRepository provideCache(HomeDeliveryModule module) {
        AddressRepository addressRepository = module.provideLocationProvider();
        b.c(addressRepository, "Cannot return null from a non-@Nullable @Provides method");
        return addressRepository;
    }

    public static ShopLocalStoreFactory create(HomeDeliveryModule module) {
        return new ShopLocalStoreFactory(module);
    }
}
