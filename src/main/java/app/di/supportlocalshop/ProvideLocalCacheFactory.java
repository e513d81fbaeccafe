/*
 * Supplies the AddressRepository from SupportModule.provideDeliveryLocationProvider and needs no
 * other input. get() delegates to the static provideLocalCache, which throws NullPointerException
 * if the module returns null. Repeat calls ask the module again unless the factory is wrapped in
 * DoubleCheck, as the component does.
 */
package app.di.supportlocalshop;

import com.symelor.data.cart.AddressRepository;

public final class ProvideLocalCacheFactory implements javax.inject.Provider<AddressRepository> {
    private final SupportModule supportModule;

    public ProvideLocalCacheFactory(SupportModule supportModule) {
        this.supportModule = supportModule;
    }

    public static ProvideLocalCacheFactory create(SupportModule supportModule) {
        return new ProvideLocalCacheFactory(supportModule);
    }

    public static AddressRepository provideLocalCache(SupportModule supportModule) {
        AddressRepository addressRepositorySource = supportModule.provideDeliveryLocationProvider();
        dagger.internal.Preconditions.checkNotNull(addressRepositorySource, "Cannot return null from a non-@Nullable @Provides method");
        return addressRepositorySource;
    }

    @Override
    public AddressRepository get() {
        return provideLocalCache(supportModule);
    }
}
