/*
 * Asks HomeDeliveryModule for a CompositeDisposable on each get() and throws NullPointerException
 * if it returns null.
 */
package app.shop.di2;

import dagger.internal.Preconditions;

/**
 * Supplies the io.reactivex.disposables.CompositeDisposable that DaggerShopComponent passes to the cart local source, the repository
 * and the search view-model factory.
 */
public final class ShopSchedulerFactory implements javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> {
    private final HomeDeliveryModule module;

    public ShopSchedulerFactory(HomeDeliveryModule module) {
        this.module = module;
    }


    /**
     * Returns whatever the module yields per call. A single shared instance exists only because
     * DaggerShopComponent wraps this factory in DoubleCheck.
     */
    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideScheduler(this.module);
    }

    public static io.reactivex.disposables.CompositeDisposable provideScheduler(HomeDeliveryModule module) {
        io.reactivex.disposables.CompositeDisposable disposable = module.provideCompositeDisposable();
        Preconditions.checkNotNull(disposable, "Cannot return null from a non-@Nullable @Provides method");
        return disposable;
    }

    /**
     * Stores the module only; nothing is built until get().
     */
    public static ShopSchedulerFactory create(HomeDeliveryModule module) {
        return new ShopSchedulerFactory(module);
    }
}
