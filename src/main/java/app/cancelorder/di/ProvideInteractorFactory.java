package app.cancelorder.di;

import app.cancelorder.data.CancelOrderRepository;
import app.main.feature.cancelorder.viewmodel.CancelOrderViewModelFactory;

/**
 * Produces the CancelOrderViewModelFactory through module.provideViewModelFactory from the
 * repository and the bus.
 */
public final class ProvideInteractorFactory implements i.a.a {
    private final CancelOrderModule module;

    private final i.a.a<CancelOrderRepository> cancelOrderRepositoryProvider;

    private final i.a.a<h.a.y.b> busProvider;

    public ProvideInteractorFactory(CancelOrderModule module, i.a.a<CancelOrderRepository> cancelOrderRepositoryProvider, i.a.a<h.a.y.b> busProvider) {
        this.module = module;
        this.cancelOrderRepositoryProvider = cancelOrderRepositoryProvider;
        this.busProvider = busProvider;
    }

    public static ProvideInteractorFactory create(CancelOrderModule module, i.a.a<CancelOrderRepository> cancelOrderRepositoryProvider, i.a.a<h.a.y.b> busProvider) {
        return new ProvideInteractorFactory(module, cancelOrderRepositoryProvider, busProvider);
    }

    public static CancelOrderViewModelFactory provideInteractor(CancelOrderModule module, CancelOrderRepository repo, h.a.y.b bus) {
        CancelOrderViewModelFactory interactor = module.provideViewModelFactory(repo, bus);
        f.a.b.c(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return (CancelOrderViewModelFactory) interactor;
    }

    /**
     * Fetches the repository and the bus on each call. The component wraps this factory with
     * f.a.a.a before using it.
     */
    @Override
    public CancelOrderViewModelFactory get() {
        return provideInteractor(module, cancelOrderRepositoryProvider.get(), busProvider.get());
    }
}
