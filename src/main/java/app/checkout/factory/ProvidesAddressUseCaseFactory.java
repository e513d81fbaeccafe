package app.checkout.factory;

import checkout.address.data.AddressRemote;
import checkout.address.data.AddressRepository;

import app.network.SchedulerProvider;

public final class ProvidesAddressUseCaseFactory implements i.a.a<AddressRepository> {
    private final i.a.a<AddressRemote> addressRepositoryProvider;
    private final AddressModule module;
    private final i.a.a<SchedulerProvider> networkProvider;
    /**
     * Despite its name, this field holds the h.a.y.b value. The SchedulerProvider arrives through
     * networkProvider.
     */
    private final i.a.a<h.a.y.b> schedulerProvider;

    public ProvidesAddressUseCaseFactory(AddressModule module, i.a.a<AddressRemote> addressRepositoryProvider, i.a.a<SchedulerProvider> networkProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.networkProvider = networkProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvidesAddressUseCaseFactory create(AddressModule module, i.a.a<AddressRemote> addressRepositoryProvider, i.a.a<SchedulerProvider> networkProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ProvidesAddressUseCaseFactory(module, addressRepositoryProvider, networkProvider, schedulerProvider);
    }

    /**
     * The arguments go to provideAddressRepository in the order remote, SchedulerProvider, then
     * the h.a.y.b value. Swapping the two provider fields would change what the repository
     * receives.
     */
    public static AddressRepository provideAddressUseCase(AddressModule instance, AddressRemote addressRepositoryProvider, SchedulerProvider networkProvider, h.a.y.b schedulerProvider) {
        return f.a.b.c(instance.provideAddressRepository(addressRepositoryProvider, networkProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressRepository get() {
        return provideAddressUseCase(this.module, this.addressRepositoryProvider.get(), this.networkProvider.get(), this.schedulerProvider.get());
    }
}
