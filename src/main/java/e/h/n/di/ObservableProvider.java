/*
 * Adapts StoreModule.provideCompositeDisposable() to a Provider. It asks the module on every get()
 * and turns a null result into a NullPointerException. GlobalSearchComponent wraps it in
 * DoubleCheck, so one CompositeDisposable is shared across its consumers.
 */
package e.h.n.di;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for {@link StoreModule#provideCompositeDisposable()}.
 */
public final class ObservableProvider implements Provider<CompositeDisposable> {
    private final StoreModule module;

    public ObservableProvider(StoreModule module) {
        this.module = module;
    }

    public static CompositeDisposable provideDisposables(StoreModule instance) {
        // Without that wrapper, each get() would hand out whatever the module returns on that
        // call, not a shared instance.
        CompositeDisposable disposables = instance.provideCompositeDisposable();
        Preconditions.checkNotNull(disposables, "Cannot return null from a non-@Nullable @Provides method");
        return disposables;
    }

    public static ObservableProvider create(StoreModule instance) {
        return new ObservableProvider(instance);
    }

    @Override
    public CompositeDisposable get() {
        return provideDisposables(module);
    }
}
