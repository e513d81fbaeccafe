/*
 * Supplies the HomeDeliveryViewModelFactory that DaggerSupportLocalShopComponent writes into the
 * activity, built from a SupportRepository and a CompositeDisposable. The static provideUseCase
 * calls the module and null-checks its result.
 */
package app.di.supportlocalshop;

import app.support.data.SupportRepository;
import home.viewmodel.HomeDeliveryViewModelFactory;

/**
 * Produces the HomeDeliveryViewModelFactory through supportModule.provideViewModelFactory.
 */
public final class ProvideUseCaseFactory implements javax.inject.Provider<HomeDeliveryViewModelFactory> {
    private final SupportModule supportModule;
    private final javax.inject.Provider<SupportRepository> supportRepositoryProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider;

    public ProvideUseCaseFactory(SupportModule supportModule, javax.inject.Provider<SupportRepository> supportRepositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider) {
        this.supportModule = supportModule;
        this.supportRepositoryProvider = supportRepositoryProvider;
        this.rxBusProvider = rxBusProvider;
    }

    public static ProvideUseCaseFactory create(SupportModule supportModule, javax.inject.Provider<SupportRepository> supportRepositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider) {
        return new ProvideUseCaseFactory(supportModule, supportRepositoryProvider, rxBusProvider);
    }

    /**
     * Nothing here ties rxBus to the disposable inside supportRepository. They match only because
     * the component gives both factories one memoized rxBusProvider.
     */
    public static HomeDeliveryViewModelFactory provideUseCase(SupportModule supportModule, SupportRepository supportRepository, io.reactivex.disposables.CompositeDisposable rxBus) {
        HomeDeliveryViewModelFactory homeDeliveryViewModelFactory = supportModule.provideViewModelFactory(supportRepository, rxBus);
        dagger.internal.Preconditions.checkNotNull(homeDeliveryViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return homeDeliveryViewModelFactory;
    }

    @Override
    public HomeDeliveryViewModelFactory get() {
        // The repository is resolved before the bus, so on a first call the whole repository
        // chain, including its own rxBus request, completes first. This factory's bus request then
        // returns the cached instance.
        return provideUseCase(supportModule, supportRepositoryProvider.get(), rxBusProvider.get());
    }
}
