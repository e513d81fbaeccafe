/*
 * Produces a StoreSearchViewModelFactory from a StoreModule, a StoreRepository provider and a
 * CompositeDisposable provider. get() pulls both inputs fresh and routes them through the static
 * provideViewModelFactory, which asks the module and rejects a null result.
 */
package e.h.n.di;

import app.shopping.repository.StoreRepository;
import store.search.viewmodel.StoreSearchViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreModule#provideStoreViewModelFactory(StoreRepository, CompositeDisposable)}.
 */
public final class StoreSearchViewModelFactoryProvider implements Provider<StoreSearchViewModelFactory> {
    private final StoreModule module;

    private final Provider<StoreRepository> storeRepositoryProvider;

    private final Provider<CompositeDisposable> disposablesProvider;

    public StoreSearchViewModelFactoryProvider(
            StoreModule module,
            Provider<StoreRepository> storeRepositoryProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static StoreSearchViewModelFactoryProvider create(
            StoreModule module,
            Provider<StoreRepository> storeRepositoryProvider,
            Provider<CompositeDisposable> disposablesProvider) {
        return new StoreSearchViewModelFactoryProvider(module, storeRepositoryProvider, disposablesProvider);
    }

    /**
     * Usable without an instance when both inputs are already at hand; the module builds the
     * factory, and a null return becomes a NullPointerException carrying the message below.
     */
    public static StoreSearchViewModelFactory provideViewModelFactory(
            StoreModule instance,
            StoreRepository storeRepository,
            CompositeDisposable disposables) {
        StoreSearchViewModelFactory factory = instance.provideStoreViewModelFactory(storeRepository, disposables);
        Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public StoreSearchViewModelFactory get() {
        // The repository is resolved before the disposables, and this class caches neither of
        // them.
        return provideViewModelFactory(module, storeRepositoryProvider.get(), disposablesProvider.get());
    }
}
