package e.h.n.v.view;

import com.app.stores.refer.data.StoreReferRepository;
import e.h.n.card.viewmodel.CardViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreReferModule#provideViewModel(StoreReferRepository, CompositeDisposable)}.
 */
public final class ReferralInteractorFactory implements Provider<CardViewModelFactory> {
    private final StoreReferModule module;

    private final Provider<StoreReferRepository> referralRepositoryProvider;

    /**
     * Holds the CompositeDisposable provider, not a SchedulerProvider, despite the name. The component passes
     * the same provider to the repository factory.
     */
    private final Provider<CompositeDisposable> schedulerProvider;

    public ReferralInteractorFactory(
            StoreReferModule module,
            Provider<StoreReferRepository> referralRepositoryProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.module = module;
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ReferralInteractorFactory create(
            StoreReferModule module,
            Provider<StoreReferRepository> referralRepositoryProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new ReferralInteractorFactory(module, referralRepositoryProvider, schedulerProvider);
    }

    public static CardViewModelFactory provideInteractorFactory(
            StoreReferModule instance,
            StoreReferRepository referralRepository,
            CompositeDisposable schedulerProvider) {
        CardViewModelFactory factory = instance.provideViewModel(
                referralRepository,
                schedulerProvider);
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public CardViewModelFactory get() {
        // Fetches the repository on each call, which runs the repository provider's own chain
        // unless that provider keeps its result.
        return provideInteractorFactory(
                module,
                referralRepositoryProvider.get(),
                schedulerProvider.get());
    }
}
