package e.h.n.v.view;

import com.app.stores.refer.data.StoreReferRepository;
import app.modules.stores.refer.viewmodel.StoreReferViewModelFactory;

/**
 * A provider implementation for
 * {@link StoreReferModule#provideViewModel(StoreReferRepository, h.a.y.b)}.
 */
public final class ReferralInteractorFactory implements i.a.a<StoreReferViewModelFactory> {
    private final StoreReferModule module;

    private final i.a.a<StoreReferRepository> referralRepositoryProvider;

    /**
     * Holds the h.a.y.b provider, not a SchedulerProvider, despite the name. The component passes
     * the same provider to the repository factory.
     */
    private final i.a.a<h.a.y.b> schedulerProvider;

    public ReferralInteractorFactory(
            StoreReferModule module,
            i.a.a<StoreReferRepository> referralRepositoryProvider,
            i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ReferralInteractorFactory create(
            StoreReferModule module,
            i.a.a<StoreReferRepository> referralRepositoryProvider,
            i.a.a<h.a.y.b> schedulerProvider) {
        return new ReferralInteractorFactory(module, referralRepositoryProvider, schedulerProvider);
    }

    public static StoreReferViewModelFactory provideInteractorFactory(
            StoreReferModule instance,
            StoreReferRepository referralRepository,
            h.a.y.b schedulerProvider) {
        StoreReferViewModelFactory factory = instance.provideViewModel(
                referralRepository,
                schedulerProvider);
        f.a.b.c(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public StoreReferViewModelFactory get() {
        // Fetches the repository on each call, which runs the repository provider's own chain
        // unless that provider keeps its result.
        return provideInteractorFactory(
                module,
                referralRepositoryProvider.get(),
                schedulerProvider.get());
    }
}
