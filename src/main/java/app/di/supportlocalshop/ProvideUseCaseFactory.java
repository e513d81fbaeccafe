package app.di.supportlocalshop;

import app.support.data.SupportRepository;
import home.viewmodel.HomeDeliveryViewModelFactory;

/**
 * Produces the HomeDeliveryViewModelFactory through supportModule.provideViewModelFactory. The
 * field named schedulerProvider holds the h.a.y.b provider.
 */
public final class ProvideUseCaseFactory implements i.a.a {
    private final SupportModule supportModule;
    private final i.a.a<SupportRepository> supportRepositoryProvider;
    private final i.a.a<h.a.y.b> schedulerProvider;

    public ProvideUseCaseFactory(SupportModule supportModule, i.a.a<SupportRepository> supportRepositoryProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.supportModule = supportModule;
        this.supportRepositoryProvider = supportRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ProvideUseCaseFactory create(SupportModule supportModule, i.a.a<SupportRepository> supportRepositoryProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ProvideUseCaseFactory(supportModule, supportRepositoryProvider, schedulerProvider);
    }

    public static HomeDeliveryViewModelFactory provideUseCase(SupportModule supportModule, SupportRepository supportRepository, h.a.y.b rxBus) {
        HomeDeliveryViewModelFactory homeDeliveryViewModelFactory = supportModule.provideViewModelFactory(supportRepository, rxBus);
        f.a.b.c(homeDeliveryViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (HomeDeliveryViewModelFactory) homeDeliveryViewModelFactory;
    }

    /**
     * Reads the repository and the bus on each call.
     */
    @Override
    public HomeDeliveryViewModelFactory get() {
        return provideUseCase(supportModule, supportRepositoryProvider.get(), schedulerProvider.get());
    }
}
