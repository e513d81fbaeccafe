/*
 * Produces the AddressSelectionViewModelFactory that the fragment receives, from an
 * AddressRepository and a CompositeDisposable read from their providers and passed to
 * AddressModule.provideViewModelFactory. This is the last step of the component's chain, so its
 * first get() triggers building the repository and, through it, the remote and both web APIs if
 * none is cached yet.
 */
package app.checkout.factory;

import address.selection.viewmodel.AddressSelectionViewModelFactory;

import checkout.address.data.AddressRepository;

public final class ProvidesCheckoutPresenterFactory implements javax.inject.Provider<AddressSelectionViewModelFactory> {
    private final AddressModule module;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private final javax.inject.Provider<AddressRepository> addressRepositoryProvider;

    /**
     * The two providers have different types, so passing them in the wrong order fails to compile.
     */
    public ProvidesCheckoutPresenterFactory(AddressModule module, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ProvidesCheckoutPresenterFactory create(AddressModule module, javax.inject.Provider<AddressRepository> addressRepositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ProvidesCheckoutPresenterFactory(module, addressRepositoryProvider, disposableProvider);
    }

    /**
     * This takes the same io.reactivex.disposables.CompositeDisposable type as the use-case factory. The component passes both
     * factories one provider object for it.
     */
    public static AddressSelectionViewModelFactory provideCheckoutPresenter(AddressModule instance, AddressRepository addressRepository, io.reactivex.disposables.CompositeDisposable disposable) {
        // A null factory from the module throws NullPointerException with the message shown.
        return dagger.internal.Preconditions.checkNotNull(instance.provideViewModelFactory(addressRepository, disposable), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressSelectionViewModelFactory get() {
        return provideCheckoutPresenter(this.module, this.addressRepositoryProvider.get(), this.disposableProvider.get());
    }
}
