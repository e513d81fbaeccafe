package app.review.di;

import f.a.b;

/**
 * Supplies the h.a.y.b that DaggerReviewComponent passes to both the repository and the view-model
 * factory.
 */
public final class ReviewSchedulerFactory implements i.a.a<h.a.y.b> {
    private final StoreReviewModule module;

    public ReviewSchedulerFactory(StoreReviewModule module) {
        this.module = module;
    }


    @Override
    public h.a.y.b get() {
        return provideScheduler(this.module);
    }

    public static h.a.y.b provideScheduler(StoreReviewModule module) {
        h.a.y.b scheduler = module.provideCompositeDisposable();
        b.c(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    public static ReviewSchedulerFactory create(StoreReviewModule module) {
        return new ReviewSchedulerFactory(module);
    }
}
