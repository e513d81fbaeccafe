/*
 * Builds an OffersRepository from an OffersRemoteSource, a SchedulerProvider and a
 * CompositeDisposable by calling OffersModule.provideOffersRepository. All inputs stay behind
 * providers until get(), which resolves them left to right and then calls the module. A null
 * result is turned into NullPointerException. Every get() yields a new repository; OffersComponent
 * keeps one by wrapping this factory in DoubleCheck.
 */
package app.offers.di3;

import app.network.SchedulerProvider;
import app.stores.offers.data.OffersRemoteSource;
import app.stores.offers.data.OffersRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OffersUseCaseFactory implements Provider<OffersRepository> {
    private final OffersModule module;
    private final Provider<OffersRemoteSource> repositoryProvider;
    private final Provider<SchedulerProvider> networkInfoProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public OffersUseCaseFactory(OffersModule module, Provider<OffersRemoteSource> repositoryProvider, Provider<SchedulerProvider> networkInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.disposableProvider = disposableProvider;
    }

    public static OffersUseCaseFactory create(OffersModule module, Provider<OffersRemoteSource> repositoryProvider, Provider<SchedulerProvider> networkInfoProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new OffersUseCaseFactory(module, repositoryProvider, networkInfoProvider, disposableProvider);
    }

    /**
     * In OffersComponent, the CompositeDisposable passed here is the same cached instance that the
     * presenter factory receives afterwards.
     */
    public static OffersRepository provideUseCase(OffersModule instance, OffersRemoteSource remoteRepository, SchedulerProvider networkInfo, io.reactivex.disposables.CompositeDisposable compositeSubscription) {
        return Preconditions.checkNotNull(instance.provideOffersRepository(remoteRepository, networkInfo, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OffersRepository get() {
        // The first get() in a component triggers the OffersRemoteSource chain, so a null
        // Retrofit, Gson or SharedPreferences from AppDependencies surfaces here as
        // NullPointerException.
        return provideUseCase(module, this.repositoryProvider.get(), this.networkInfoProvider.get(), this.disposableProvider.get());
    }
}
