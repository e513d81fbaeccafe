/*
 * Asks StoreReviewModule for a CompositeDisposable on each get() and rejects null, with no caching
 * of its own.
 */
package app.review.di;

import dagger.internal.Preconditions;

/**
 * Supplies the io.reactivex.disposables.CompositeDisposable that DaggerReviewComponent passes to both the repository and the view-model
 * factory.
 */
public final class ReviewSchedulerFactory implements javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> {
    private final StoreReviewModule module;

    public ReviewSchedulerFactory(StoreReviewModule module) {
        this.module = module;
    }


    /**
     * Each call returns whatever the module yields. Sharing one instance comes from the
     * DoubleCheck wrapper in DaggerReviewComponent.
     */
    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideScheduler(this.module);
    }

    /**
     * Throws NullPointerException with the given message if the module returns null.
     */
    public static io.reactivex.disposables.CompositeDisposable provideScheduler(StoreReviewModule module) {
        io.reactivex.disposables.CompositeDisposable disposable = module.provideCompositeDisposable();
        Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
        return disposable;
    }

    public static ReviewSchedulerFactory create(StoreReviewModule module) {
        return new ReviewSchedulerFactory(module);
    }
}
