/*
 * Produces the AddressRepository by pulling an AddressRemote, a SchedulerProvider and a
 * CompositeDisposable from their providers and handing them to
 * AddressModule.provideAddressRepository. create() captures those provider references at once, so
 * the component builds this factory only after all three exist.
 */
package app.checkout.factory;

import checkout.address.data.AddressRemote;
import checkout.address.data.AddressRepository;

import app.network.SchedulerProvider;

public final class ProvidesAddressUseCaseFactory implements javax.inject.Provider<AddressRepository> {
    private final javax.inject.Provider<AddressRemote> addressRemoteProvider;
    private final AddressModule module;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    /**
     * Only references are stored. In the component, the remote and disposable providers return
     * cached values, while the scheduler provider asks the app component on each call.
     */
    public ProvidesAddressUseCaseFactory(AddressModule module, javax.inject.Provider<AddressRemote> addressRemoteProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.addressRemoteProvider = addressRemoteProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ProvidesAddressUseCaseFactory create(AddressModule module, javax.inject.Provider<AddressRemote> addressRemoteProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ProvidesAddressUseCaseFactory(module, addressRemoteProvider, schedulerProvider, disposableProvider);
    }

    /**
     * The arguments go to provideAddressRepository in the order remote, SchedulerProvider, then
     * the io.reactivex.disposables.CompositeDisposable value. Swapping the two provider fields would change what the repository
     * receives.
     */
    public static AddressRepository provideAddressUseCase(AddressModule instance, AddressRemote addressRemote, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
        // A null from the module throws NullPointerException carrying the message shown.
        return dagger.internal.Preconditions.checkNotNull(instance.provideAddressRepository(addressRemote, schedulerProvider, disposable), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressRepository get() {
        // A new repository is made on every get(); the component's DoubleCheck wrapper is what
        // limits it to one.
        return provideAddressUseCase(this.module, this.addressRemoteProvider.get(), this.schedulerProvider.get(), this.disposableProvider.get());
    }
}
