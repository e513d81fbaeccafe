/*
 * Builds the SupportViewModelFactory that CancelOrderViewInjector receives, from the
 * CancelOrderRepository and CompositeDisposable providers given to create. The static
 * provideInteractor calls the module and null-checks its result, while get() resolves the
 * repository before the bus.
 */
package app.cancelorder.di;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

import app.cancelorder.data.CancelOrderRepository;
import app.support.viewmodel.SupportViewModelFactory;

/**
 * Produces the SupportViewModelFactory through module.provideViewModelFactory from the
 * repository and the bus.
 */
public final class ProvideInteractorFactory implements Provider<SupportViewModelFactory> {
    private final CancelOrderModule module;

    private final Provider<CancelOrderRepository> cancelOrderRepositoryProvider;

    private final Provider<CompositeDisposable> busProvider;

    public ProvideInteractorFactory(CancelOrderModule module, Provider<CancelOrderRepository> cancelOrderRepositoryProvider, Provider<CompositeDisposable> busProvider) {
        this.module = module;
        this.cancelOrderRepositoryProvider = cancelOrderRepositoryProvider;
        this.busProvider = busProvider;
    }

    public static ProvideInteractorFactory create(CancelOrderModule module, Provider<CancelOrderRepository> cancelOrderRepositoryProvider, Provider<CompositeDisposable> busProvider) {
        return new ProvideInteractorFactory(module, cancelOrderRepositoryProvider, busProvider);
    }

    /**
     * Nothing here ties bus to the CompositeDisposable inside repo. They match only because the
     * component passes one memoized busProvider to both this factory and the repository factory.
     */
    public static SupportViewModelFactory provideInteractor(CancelOrderModule module, CancelOrderRepository repo, CompositeDisposable bus) {
        SupportViewModelFactory viewModelFactory = module.provideViewModelFactory(repo, bus);
        Preconditions.checkNotNull(viewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return viewModelFactory;
    }

    /**
     * Fetches the repository and the bus on each call. The component wraps this factory with
     * DoubleCheck.provider before using it.
     */
    @Override
    public SupportViewModelFactory get() {
        // The repository is resolved first, so on a first call its own bus request runs before
        // this one. With the memoized bus, both requests return the same object.
        return provideInteractor(module, cancelOrderRepositoryProvider.get(), busProvider.get());
    }
}
