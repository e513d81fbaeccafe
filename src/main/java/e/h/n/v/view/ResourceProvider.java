/*
 * Adapts StoreReferModule.provideLocationProvider() to a Provider of AddressRepository and throws
 * NullPointerException if the module returns null. StoreReferComponent wraps it in DoubleCheck and
 * passes it only to ReferralPresenterFactory, which uses it to build the remote.
 */
package e.h.n.v.view;

import com.symelor.data.cart.AddressRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for {@link StoreReferModule#provideLocationProvider()}.
 */
public final class ResourceProvider implements Provider<AddressRepository> {
    private final StoreReferModule module;

    public ResourceProvider(StoreReferModule module) {
        this.module = module;
    }

    /**
     * Equivalent to the constructor; create() is what the component calls.
     */
    public static ResourceProvider create(StoreReferModule module) {
        return new ResourceProvider(module);
    }

    /**
     * Nothing is stored here, so every get() asks the module again.
     */
    public static AddressRepository provideLocationProvider(StoreReferModule instance) {
        AddressRepository repository = instance.provideLocationProvider();
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public AddressRepository get() {
        return provideLocationProvider(module);
    }
}
