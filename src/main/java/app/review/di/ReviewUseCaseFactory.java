/*
 * Provides the StoreReviewsRepository. Each get() fetches the remote data source, then the
 * SchedulerProvider, then the CompositeDisposable from its providers, passes them to
 * StoreReviewModule.provideRepository, and rejects a null result.
 */
package app.review.di;

import app.network.SchedulerProvider;
import store.review.data.StoreReviewsRemoteDataSource;
import store.review.data.StoreReviewsRepository;
import dagger.internal.Preconditions;

/**
 * Despite its name, this yields StoreReviewsRepository, built from the remote data source, a
 * SchedulerProvider and an io.reactivex.disposables.CompositeDisposable.
 */
public final class ReviewUseCaseFactory implements javax.inject.Provider<StoreReviewsRepository> {
    private final StoreReviewModule module;

    /**
     * In DaggerReviewComponent this provider is DoubleCheck-wrapped, so repeated get() calls on
     * this factory would still share one remote data source.
     */
    private final javax.inject.Provider<StoreReviewsRemoteDataSource> remoteDataSourceProvider;

    /**
     * schedulerSourceProvider yields SchedulerProvider, and disposableProvider
     * yields io.reactivex.disposables.CompositeDisposable. Their differing type arguments are what stop them from being swapped.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulerSourceProvider;

    /**
     * DaggerReviewComponent also gives this provider to ReviewPresenterFactory, so the repository
     * and the view-model factory hold the same CompositeDisposable instance.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public ReviewUseCaseFactory(StoreReviewModule module, javax.inject.Provider<StoreReviewsRemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<SchedulerProvider> schedulerSourceProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.schedulerSourceProvider = schedulerSourceProvider;
        this.disposableProvider = disposableProvider;
    }


    /**
     * Builds a new repository per call. DaggerReviewComponent's DoubleCheck wrapper is what keeps
     * it to one per component.
     */
    @Override
    public StoreReviewsRepository get() {
        return provideRepository(this.module, this.remoteDataSourceProvider.get(), this.schedulerSourceProvider.get(), this.disposableProvider.get());
    }

    /**
     * Stores the providers without calling them, so creating this factory triggers no work.
     */
    public static ReviewUseCaseFactory create(StoreReviewModule module, javax.inject.Provider<StoreReviewsRemoteDataSource> remoteDataSourceProvider, javax.inject.Provider<SchedulerProvider> schedulerSourceProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ReviewUseCaseFactory(module, remoteDataSourceProvider, schedulerSourceProvider, disposableProvider);
    }

    /**
     * The module gets the three dependencies in the order data source, scheduler source,
     * disposable. A null repository throws NullPointerException rather than reaching callers.
     */
    public static StoreReviewsRepository provideRepository(StoreReviewModule module, StoreReviewsRemoteDataSource remoteDataSource, SchedulerProvider schedulerSource, io.reactivex.disposables.CompositeDisposable disposable) {
        StoreReviewsRepository repository = module.provideRepository(remoteDataSource, schedulerSource, disposable);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
