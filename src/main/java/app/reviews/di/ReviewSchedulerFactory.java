/*
 * Supplies a CompositeDisposable from ReviewModule.provideCompositeDisposable with no inputs and
 * turns a null result into NullPointerException. Each get() asks the module again, so the single
 * shared instance in ReviewCreateComponent comes from its DoubleCheck wrapper.
 */
package app.reviews.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewSchedulerFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
    private final ReviewModule module;

    public ReviewSchedulerFactory(ReviewModule module) {
        this.module = module;
    }

    public static io.reactivex.disposables.CompositeDisposable provideScheduler(ReviewModule instance) {
        return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ReviewSchedulerFactory create(ReviewModule module) {
        return new ReviewSchedulerFactory(module);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideScheduler(module);
    }
}
