/*
 * Supplies a CompositeDisposable from OffersModule.provideCompositeDisposable with no other
 * inputs, failing with NullPointerException on a null result. Every get() asks the module again,
 * so sharing one instance depends on the DoubleCheck wrapper in OffersComponent.
 */
package app.offers.di3;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SchedulerFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
    private final OffersModule module;

    public SchedulerFactory(OffersModule module) {
        this.module = module;
    }

    public static io.reactivex.disposables.CompositeDisposable provideScheduler(OffersModule instance) {
        return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SchedulerFactory create(OffersModule module) {
        return new SchedulerFactory(module);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideScheduler(module);
    }
}
