package app.checkout.factory;

import address.selection.viewmodel.AddressSelectionViewModelFactory;

import checkout.address.data.AddressRepository;

public final class ProvidesCheckoutPresenterFactory implements i.a.a<AddressSelectionViewModelFactory> {
    private final AddressModule module;
    private final i.a.a<h.a.y.b> schedulerProvider;
    private final i.a.a<AddressRepository> useCaseProvider;

    public ProvidesCheckoutPresenterFactory(AddressModule module, i.a.a<AddressRepository> useCaseProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvidesCheckoutPresenterFactory create(AddressModule module, i.a.a<AddressRepository> useCaseProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ProvidesCheckoutPresenterFactory(module, useCaseProvider, schedulerProvider);
    }

    /**
     * This takes the same h.a.y.b type as the use-case factory. The component passes both
     * factories one provider object for it.
     */
    public static AddressSelectionViewModelFactory provideCheckoutPresenter(AddressModule instance, AddressRepository useCaseProvider, h.a.y.b schedulerProvider) {
        return f.a.b.c(instance.provideViewModelFactory(useCaseProvider, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddressSelectionViewModelFactory get() {
        return provideCheckoutPresenter(this.module, this.useCaseProvider.get(), this.schedulerProvider.get());
    }
}
