/*
 * Wraps StoreReviewModule.provideViewModelFactory as a Provider. Each get() pulls a repository and
 * a CompositeDisposable from the stored providers, passes them to the module, and rejects a null
 * result with NullPointerException.
 */
package app.review.di;

import store.review.data.StoreReviewsRepository;
import retailer.ui.viewmodel.RetailerViewModelFactory;
import dagger.internal.Preconditions;

/**
 * Produces the RetailerViewModelFactory injected into AllReviewsActivity. In DaggerReviewComponent
 * it gets the same io.reactivex.disposables.CompositeDisposable provider object as the repository.
 */
public final class ReviewPresenterFactory implements javax.inject.Provider<RetailerViewModelFactory> {
    private final StoreReviewModule module;

    private final javax.inject.Provider<StoreReviewsRepository> repositoryProvider;

    /**
     * When wired by DaggerReviewComponent this is a DoubleCheck provider, so get() hands back the
     * one CompositeDisposable instance that the repository also holds.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public ReviewPresenterFactory(StoreReviewModule module, javax.inject.Provider<StoreReviewsRepository> repositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.disposableProvider = disposableProvider;
    }


    /**
     * The repository is fetched before the disposable. With DoubleCheck-wrapped inputs, the first
     * call may build the whole repository chain down to Retrofit, and later calls reuse it.
     */
    @Override
    public RetailerViewModelFactory get() {
        return provideViewModelFactory(this.module, this.repositoryProvider.get(), this.disposableProvider.get());
    }

    /**
     * Only stores the providers; nothing is fetched until get() runs.
     */
    public static ReviewPresenterFactory create(StoreReviewModule module, javax.inject.Provider<StoreReviewsRepository> repositoryProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ReviewPresenterFactory(module, repositoryProvider, disposableProvider);
    }

    /**
     * The module gets the repository and then io.reactivex.disposables.CompositeDisposable. Neither is created here, so their lifetimes
     * follow the providers given to create().
     */
    public static RetailerViewModelFactory provideViewModelFactory(StoreReviewModule module, StoreReviewsRepository repository, io.reactivex.disposables.CompositeDisposable disposable) {
        RetailerViewModelFactory viewModelFactory = module.provideViewModelFactory(repository, disposable);
        Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return viewModelFactory;
    }
}
