package app.cancelorder.di;

import android.content.Context;

import app.network.SchedulerProvider;
import app.cancelorder.data.CancelOrderRemote;
import app.cancelorder.data.CancelOrderRepository;

/**
 * Produces a CancelOrderRepository through module.provideRepository from the context, the remote,
 * the SchedulerProvider and the bus.
 */
public final class ProvidePresenterFactory implements i.a.a {
    private final CancelOrderModule module;
    private final i.a.a<Context> contextProvider;
    private final i.a.a<CancelOrderRemote> cancelOrderRemoteProvider;
    private final i.a.a<SchedulerProvider> schedulerProvider;
    private final i.a.a<h.a.y.b> busProvider;

    public ProvidePresenterFactory(CancelOrderModule module, i.a.a<Context> contextProvider, i.a.a<CancelOrderRemote> cancelOrderRemoteProvider, i.a.a<SchedulerProvider> schedulerProvider, i.a.a<h.a.y.b> busProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cancelOrderRemoteProvider = cancelOrderRemoteProvider;
        this.schedulerProvider = schedulerProvider;
        this.busProvider = busProvider;
    }

    public static ProvidePresenterFactory create(CancelOrderModule module, i.a.a<Context> contextProvider, i.a.a<CancelOrderRemote> cancelOrderRemoteProvider, i.a.a<SchedulerProvider> schedulerProvider, i.a.a<h.a.y.b> busProvider) {
        return new ProvidePresenterFactory(module, contextProvider, cancelOrderRemoteProvider, schedulerProvider, busProvider);
    }

    /**
     * In the component, the bus comes from the same provider field that also feeds
     * ProvideInteractorFactory, so the repository and the view-model factory draw from one source.
     */
    public static CancelOrderRepository providePresenter(CancelOrderModule module, Context context, CancelOrderRemote cancelOrderRemote, SchedulerProvider schedulerProvider, h.a.y.b bus) {
        CancelOrderRepository presenter = module.provideRepository(context, cancelOrderRemote, schedulerProvider, bus);
        f.a.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (CancelOrderRepository) presenter;
    }

    /**
     * Reads each provider on every call. No value is kept between calls.
     */
    @Override
    public CancelOrderRepository get() {
        return providePresenter(module, contextProvider.get(), cancelOrderRemoteProvider.get(), schedulerProvider.get(), busProvider.get());
    }
}
