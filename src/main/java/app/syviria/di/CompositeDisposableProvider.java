/*
 * Supplies a CompositeDisposable from CartModule.provideCompositeDisposable and throws a
 * NullPointerException if the module returns null. Each get() asks the module again, so the
 * SyviRia component caches the result and its consumers share one container.
 */
package app.syviria.di;

import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class CompositeDisposableProvider implements Provider {

    private final CartModule module;

    public CompositeDisposableProvider(CartModule module) {
        this.module = module;
    }

    public static CompositeDisposable provideScheduler(CartModule instance) {
        CompositeDisposable disposable = instance.provideCompositeDisposable();
        Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
        return disposable;
    }

    public static CompositeDisposableProvider create(CartModule module) {
        return new CompositeDisposableProvider(module);
    }

    @Override
    public CompositeDisposable get() {
        return provideScheduler(module);
    }
}
