package app.checkout.factory;

import checkout.address.data.AddressRemote;
import checkout.address.data.AddressRepository;

import app.network.SchedulerProvider;

public final class ProvidesAddressUseCaseFactory implements javax.inject.Provider<AddressRepository> {
    private final javax.inject.Provider<AddressRemote> addressRepositoryProvider;
    private final AddressModule module;
    private final javax.inject.Provider<SchedulerProvider> networkProvider;
    /**
     * Despite its name, this field holds the io.reactivex.disposables.CompositeDisposable value. The SchedulerProvider arrives through
     * networkProvider.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

    public ProvidesAddressUseCaseFactory(AddressModule module, javax.inject.Provider<AddressRemote> addressRepositoryProvider, javax.inject.Provider<SchedulerProvider> networkProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.module = module;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.networkProvider = networkProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvidesAddressUseCaseFactory create(AddressModule module, javax.inject.Provider<AddressRemote> addressRepositoryProvider, javax.inject.Provider<SchedulerProvider> networkProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new ProvidesAddressUseCaseFactory(module, addressRepositoryProvider, networkProvider, schedulerProvider);
    }

    /**
     * The arguments go to provideAddressRepository in the order remote, SchedulerProvider, then
     * the io.reactivex.disposables.CompositeDisposable value. Swapping the two provider fields would change what the repository
     * receives.
     */
    public static AddressRepository provideAddressUseCase(AddressModule instance, AddressRemote addressRepositoryProvider, SchedulerProvider networkProvider, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideAddressRepository(addressRepositoryProvider, networkProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressRepository get() {
        return provideAddressUseCase(this.module, this.addressRepositoryProvider.get(), this.networkProvider.get(), this.schedulerProvider.get());
    }
}
