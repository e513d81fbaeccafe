package app.checkout.factory;

import address.selection.viewmodel.AddressSelectionViewModelFactory;

import checkout.address.data.AddressRepository;

public final class ProvidesCheckoutPresenterFactory implements javax.inject.Provider<AddressSelectionViewModelFactory> {
    private final AddressModule module;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;
    private final javax.inject.Provider<AddressRepository> useCaseProvider;

    public ProvidesCheckoutPresenterFactory(AddressModule module, javax.inject.Provider<AddressRepository> useCaseProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvidesCheckoutPresenterFactory create(AddressModule module, javax.inject.Provider<AddressRepository> useCaseProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
        return new ProvidesCheckoutPresenterFactory(module, useCaseProvider, schedulerProvider);
    }

    /**
     * This takes the same io.reactivex.disposables.CompositeDisposable type as the use-case factory. The component passes both
     * factories one provider object for it.
     */
    public static AddressSelectionViewModelFactory provideCheckoutPresenter(AddressModule instance, AddressRepository useCaseProvider, io.reactivex.disposables.CompositeDisposable schedulerProvider) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideViewModelFactory(useCaseProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressSelectionViewModelFactory get() {
        return provideCheckoutPresenter(this.module, this.useCaseProvider.get(), this.schedulerProvider.get());
    }
}
