/*
 * Adapts StoreReferModule.provideDisposables() to a Provider, asking the module on every get() and
 * rejecting null. StoreReferComponent caches it with DoubleCheck and passes that one provider to
 * both the repository and view-model factory providers, so they share one CompositeDisposable.
 */
package e.h.n.v.view;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for {@link StoreReferModule#provideDisposables()}.
 */
public final class ObservableProvider implements Provider<CompositeDisposable> {
    private final StoreReferModule module;

    public ObservableProvider(StoreReferModule module) {
        this.module = module;
    }

    public static CompositeDisposable provideDisposables(StoreReferModule instance) {
        CompositeDisposable disposables = instance.provideDisposables();
        Preconditions.checkNotNull(disposables, "Cannot return null from a non-@Nullable @Provides method");
        return disposables;
    }

    public static ObservableProvider create(StoreReferModule module) {
        return new ObservableProvider(module);
    }

    @Override
    public CompositeDisposable get() {
        return provideDisposables(module);
    }
}
