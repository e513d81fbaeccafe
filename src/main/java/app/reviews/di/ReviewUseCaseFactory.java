/*
 * Builds the ReviewRepository for the create-review graph through ReviewModule.provideRepository.
 */
package app.reviews.di;

import app.network.SchedulerProvider;
import stores.review.create.data.ReviewLocalDataSource;
import stores.review.create.data.ReviewRemoteDataSource;
import stores.review.create.data.ReviewRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the local and remote data sources with the SchedulerProvider and the shared io.reactivex.disposables.CompositeDisposable
 * value. Each get() resolves all four and calls the module again, and the component's DoubleCheck
 * wrapper keeps one repository.
 */
public final class ReviewUseCaseFactory implements Provider<ReviewRepository> {
    private final ReviewModule module;
    /**
     * In ReviewCreateComponent, this and cacheProvider are DoubleCheck-wrapped, so the first get()
     * here may build them, and any later reader shares the same instances.
     */
    private final Provider<ReviewLocalDataSource> localStoreProvider;
    private final Provider<ReviewRemoteDataSource> cacheProvider;
    /**
     * This is the same uncached SchedulerProvider adapter that feeds the local store, so
     * AppDependencies.getApiService is called again here.
     */
    private final Provider<SchedulerProvider> networkInfoProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public ReviewUseCaseFactory(ReviewModule module, Provider<ReviewLocalDataSource> localStoreProvider, Provider<ReviewRemoteDataSource> cacheProvider, Provider<SchedulerProvider> networkInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.localStoreProvider = localStoreProvider;
        this.cacheProvider = cacheProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ReviewUseCaseFactory create(ReviewModule module, Provider<ReviewLocalDataSource> localStoreProvider, Provider<ReviewRemoteDataSource> cacheProvider, Provider<SchedulerProvider> networkInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new ReviewUseCaseFactory(module, localStoreProvider, cacheProvider, networkInfoProvider, disposableProvider);
    }

    public static ReviewRepository provideUseCase(ReviewModule instance, ReviewLocalDataSource localList, ReviewRemoteDataSource remoteList, SchedulerProvider networkInfo, io.reactivex.disposables.CompositeDisposable compositeSubscription) {
        // The values pass in the order local, remote, SchedulerProvider, CompositeDisposable; a
        // null result throws NullPointerException, so callers never see null.
        return Preconditions.checkNotNull(instance.provideRepository(localList, remoteList, networkInfo, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewRepository get() {
        // Resolution runs left to right: on first use the local store is built before the remote
        // chain of StoreApi and Retrofit, and the CompositeDisposable is created last and then
        // cached for the presenter.
        return provideUseCase(module, this.localStoreProvider.get(), this.cacheProvider.get(), this.networkInfoProvider.get(), this.disposableProvider.get());
    }
}
