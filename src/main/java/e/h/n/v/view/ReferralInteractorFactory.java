/*
 * Produces the CardViewModelFactory injected into StoreReferActivity by passing a
 * StoreReferRepository and a CompositeDisposable to StoreReferModule.provideViewModel(). Providers
 * are stored at construction and resolved only in get(). The repository provider is resolved
 * first, and on the first call that builds the remote, StoreApi and Retrofit chain beneath it. A
 * null result throws NullPointerException.
 */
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

    /**
     * Cached in StoreReferComponent, so repeated get() calls hand the module the same repository.
     */
    private final Provider<StoreReferRepository> referralRepositoryProvider;

    /**
     * The component passes the same provider to the repository factory.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    public ReferralInteractorFactory(
            StoreReferModule module,
            Provider<StoreReferRepository> referralRepositoryProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.referralRepositoryProvider = referralRepositoryProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ReferralInteractorFactory create(
            StoreReferModule module,
            Provider<StoreReferRepository> referralRepositoryProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new ReferralInteractorFactory(module, referralRepositoryProvider, disposableProvider);
    }

    public static CardViewModelFactory provideInteractorFactory(
            StoreReferModule instance,
            StoreReferRepository referralRepository,
            CompositeDisposable disposable) {
        CardViewModelFactory factory = instance.provideViewModel(
                referralRepository,
                disposable);
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public CardViewModelFactory get() {
        // The repository is resolved before the disposables. Building the repository already
        // resolves the same cached disposables, so both receive one instance.
        return provideInteractorFactory(
                module,
                referralRepositoryProvider.get(),
                disposableProvider.get());
    }
}
