/*
 * Adapts StoreModule.provideLocationProvider() to a Provider of AddressRepository. It asks the
 * module again on every get() and turns a null result into a NullPointerException.
 * GlobalSearchComponent wraps it in DoubleCheck, so one repository is built per component.
 */
package e.h.n.di;

import com.symelor.data.cart.AddressRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for {@link StoreModule#provideLocationProvider()}.
 */
public final class ConfigRepositoryProvider implements Provider<AddressRepository> {
    private final StoreModule module;

    public ConfigRepositoryProvider(StoreModule module) {
        this.module = module;
    }

    public static ConfigRepositoryProvider create(StoreModule instance) {
        return new ConfigRepositoryProvider(instance);
    }

    public static AddressRepository provideConfigRepository(StoreModule instance) {
        AddressRepository repository = instance.provideLocationProvider();
        // Null is rejected here, before it can reach the search repository provider, which is this
        // value's only consumer.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public AddressRepository get() {
        return provideConfigRepository(module);
    }
}
