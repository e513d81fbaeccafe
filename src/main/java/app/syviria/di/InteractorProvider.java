/*
 * Supplies the CartRepository by handing CartModule.provideCartRepository a Context, the local and
 * remote cart data sources, a SchedulerProvider and a CompositeDisposable, all pulled from
 * injected providers on each get(). It caches nothing itself, so the SyviRia component wraps it to
 * build one repository and reuse it. A null from the module fails at once with a
 * NullPointerException.
 */
package app.syviria.di;

import android.content.Context;

import app.network.SchedulerProvider;
import app.cart.data3.CartLocalDataSource;
import app.cart.data3.CartRemoteDataSource;
import app.cart.data3.CartRepository;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class InteractorProvider implements Provider {

    private final CartModule module;

    private final Provider<Context> contextProvider;

    private final Provider<CartLocalDataSource> localDataSourceProvider;

    private final Provider<CartRemoteDataSource> productRepositoryProvider;

    private final Provider<SchedulerProvider> userProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * Only stores the providers without calling them, so construction does no work and no input is
     * resolved until get().
     */
    public InteractorProvider(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartLocalDataSource> localDataSourceProvider,
            Provider<CartRemoteDataSource> productRepositoryProvider,
            Provider<SchedulerProvider> userProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.userProvider = userProvider;
        this.disposableProvider = disposableProvider;
    }

    public static InteractorProvider create(
            CartModule module,
            Provider<Context> contextProvider,
            Provider<CartLocalDataSource> localDataSourceProvider,
            Provider<CartRemoteDataSource> productRepositoryProvider,
            Provider<SchedulerProvider> userProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new InteractorProvider(
                module,
                contextProvider,
                localDataSourceProvider,
                productRepositoryProvider,
                userProvider,
                disposableProvider);
    }

    /**
     * Usable without an instance. Any null from the module becomes a NullPointerException with the
     * message below.
     */
    public static CartRepository provideInteractor(
            CartModule instance,
            Context context,
            CartLocalDataSource cartLocalDataSource,
            CartRemoteDataSource cartRemoteDataSource,
            SchedulerProvider user,
            CompositeDisposable disposable) {
        CartRepository cartRepository = instance.provideCartRepository(context,
                cartLocalDataSource, cartRemoteDataSource, user, disposable);
        Preconditions.checkNotNull(cartRepository, "Cannot return null from a non-@Nullable @Provides method");
        return cartRepository;
    }

    @Override
    public CartRepository get() {
        // Arguments resolve left to right, so the local data source is built before the remote one
        // and the disposable is requested last. In the SyviRia component that last call returns
        // the instance that the local data source's creation already produced.
        return provideInteractor(
                module,
                contextProvider.get(),
                localDataSourceProvider.get(),
                productRepositoryProvider.get(),
                userProvider.get(),
                disposableProvider.get());
    }
}
