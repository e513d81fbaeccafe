package app.review.di;

import app.network.SchedulerProvider;
import store.review.data.StoreReviewsRemoteDataSource;
import store.review.data.StoreReviewsRepository;
import f.a.b;

/**
 * Despite its name, this yields StoreReviewsRepository, built from the remote data source, a
 * SchedulerProvider and an h.a.y.b.
 */
public final class ReviewUseCaseFactory implements i.a.a<StoreReviewsRepository> {
    private final StoreReviewModule module;

    private final i.a.a<StoreReviewsRemoteDataSource> remoteDataSourceProvider;

    /**
     * Two similar names: schedulerSourceProvider yields SchedulerProvider, and schedulerProvider
     * yields h.a.y.b. Their differing type arguments are what stop them from being swapped.
     */
    private final i.a.a<SchedulerProvider> schedulerSourceProvider;

    private final i.a.a<h.a.y.b> schedulerProvider;

    public ReviewUseCaseFactory(StoreReviewModule module, i.a.a<StoreReviewsRemoteDataSource> remoteDataSourceProvider, i.a.a<SchedulerProvider> schedulerSourceProvider, i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
        this.schedulerSourceProvider = schedulerSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }


    @Override
    public StoreReviewsRepository get() {
        // Every dependency is requested again on each call. Whether the same instances come back
        // depends on how the component built those providers.
        return provideRepository(this.module, this.remoteDataSourceProvider.get(), this.schedulerSourceProvider.get(), this.schedulerProvider.get());
    }

    public static ReviewUseCaseFactory create(StoreReviewModule module, i.a.a<StoreReviewsRemoteDataSource> remoteDataSourceProvider, i.a.a<SchedulerProvider> schedulerSourceProvider, i.a.a<h.a.y.b> schedulerProvider) {
        return new ReviewUseCaseFactory(module, remoteDataSourceProvider, schedulerSourceProvider, schedulerProvider);
    }

    public static StoreReviewsRepository provideRepository(StoreReviewModule module, StoreReviewsRemoteDataSource remoteDataSource, SchedulerProvider schedulerSource, h.a.y.b scheduler) {
        StoreReviewsRepository repository = module.provideRepository(remoteDataSource, schedulerSource, scheduler);
        b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}
