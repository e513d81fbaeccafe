package app.review.di;

import store.review.data.StoreReviewsRepository;
import retailer.ui.viewmodel.RetailerViewModelFactory;
import f.a.b;

/**
 * Produces the RetailerViewModelFactory injected into AllReviewsActivity. In DaggerReviewComponent
 * it gets the same h.a.y.b provider object as the repository.
 */
public final class ReviewPresenterFactory implements i.a.a<RetailerViewModelFactory> {
    private final StoreReviewModule module;

    private final i.a.a<StoreReviewsRepository> repositoryProvider;

    private final i.a.a<h.a.y.b> schedulerProvider;

    public ReviewPresenterFactory(StoreReviewModule module, i.a.a<StoreReviewsRepository> repositoryProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }


    @Override
    public RetailerViewModelFactory get() {
        return provideViewModelFactory(this.module, this.repositoryProvider.get(), this.schedulerProvider.get());
    }

    public static ReviewPresenterFactory create(StoreReviewModule module, i.a.a<StoreReviewsRepository> repositoryProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ReviewPresenterFactory(module, repositoryProvider, schedulerProvider);
    }

    /**
     * The module gets the repository and then h.a.y.b. Neither is created here, so their lifetimes
     * follow the providers given to create().
     */
    public static RetailerViewModelFactory provideViewModelFactory(StoreReviewModule module, StoreReviewsRepository repository, h.a.y.b scheduler) {
        RetailerViewModelFactory viewModelFactory = module.provideViewModelFactory(repository, scheduler);
        b.c(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return viewModelFactory;
    }
}
