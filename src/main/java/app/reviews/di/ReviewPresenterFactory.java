/*
 * Builds the ReviewStickerViewModelFactory that CreateReviewFragment receives, by passing a
 * ReviewRepository and a CompositeDisposable to ReviewModule.providePresenter.
 */
package app.reviews.di;

import stores.review.create.data.ReviewRepository;
import store.review.stickerviewmodel.ReviewStickerViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() resolves the repository and io.reactivex.disposables.CompositeDisposable again and calls the module. Through the
 * component, the DoubleCheck wrapper yields one presenter, which receives the same io.reactivex.disposables.CompositeDisposable
 * instance as the repository.
 */
public final class ReviewPresenterFactory implements Provider<ReviewStickerViewModelFactory> {
    private final ReviewModule module;
    /**
     * On first use, resolving this provider may build the local store, remote data source,
     * StoreApi and CompositeDisposable.
     */
    private final Provider<ReviewRepository> useCaseProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public ReviewPresenterFactory(ReviewModule module, Provider<ReviewRepository> useCaseProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ReviewPresenterFactory create(ReviewModule module, Provider<ReviewRepository> useCaseProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ReviewPresenterFactory(module, useCaseProvider, disposableProvider);
    }

    public static ReviewStickerViewModelFactory providePresenter(ReviewModule instance, ReviewRepository dataRepository, io.reactivex.disposables.CompositeDisposable compositeSubscription) {
        // A null from the module throws NullPointerException with the given message, so the
        // fragment never receives null.
        return Preconditions.checkNotNull(instance.providePresenter(dataRepository, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewStickerViewModelFactory get() {
        // Arguments are evaluated left to right: resolving the repository first creates and caches
        // the CompositeDisposable, so the second argument returns that cached instance.
        return providePresenter(module, this.useCaseProvider.get(), this.disposableProvider.get());
    }
}
