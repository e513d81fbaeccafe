/*
 * Supplies the CartViewModelFactory by giving CartModule.provideCartViewModelFactory a
 * CartRepository and a CompositeDisposable from its providers, and throws on a null result. It
 * caches nothing, so the SyviRia component wraps it once, and its get() is what inject calls.
 */
package app.syviria.di;

import app.cart.data3.CartRepository;
import app.cart.viewmodel.CartViewModelFactory;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductPresenterProvider implements Provider {

    private final CartModule module;

    private final Provider<CartRepository> interactorProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public ProductPresenterProvider(
            CartModule module,
            Provider<CartRepository> interactorProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.disposableProvider = disposableProvider;
    }

    public static ProductPresenterProvider create(
            CartModule module,
            Provider<CartRepository> interactorProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new ProductPresenterProvider(module, interactorProvider, disposableProvider);
    }

    public static CartViewModelFactory providePresenter(
            CartModule instance, CartRepository interactor, CompositeDisposable disposable) {
        CartViewModelFactory cartViewModelFactory = instance.provideCartViewModelFactory(interactor, disposable);
        Preconditions.checkNotNull(cartViewModelFactory, "Cannot return null from a non-@Nullable @Provides method");
        return cartViewModelFactory;
    }

    @Override
    public CartViewModelFactory get() {
        // The repository is requested before the disposable, so the whole repository chain runs
        // first. By the time disposableProvider.get() runs here in the component, the disposable
        // already exists and is reused.
        return providePresenter(module, interactorProvider.get(), disposableProvider.get());
    }
}
