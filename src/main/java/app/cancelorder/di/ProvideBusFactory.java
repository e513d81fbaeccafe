/*
 * Provides the CompositeDisposable that the cancel-order component hands to both its repository
 * and its view-model factory.
 */
package app.cancelorder.di;
import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

/**
 * Supplies the CompositeDisposable from module.provideDisposables. It keeps no state beyond the module.
 */
public final class ProvideBusFactory implements Provider<CompositeDisposable> {
    private final CancelOrderModule module;

    public ProvideBusFactory(CancelOrderModule module) {
        this.module = module;
    }

    /**
     * A null from provideDisposables throws NullPointerException here.
     */
    public static CompositeDisposable provideBus(CancelOrderModule module) {
        CompositeDisposable bus = module.provideDisposables();
        Preconditions.checkNotNull(bus, "Cannot return null from a non-@Nullable @Provides method");
        return bus;
    }

    public static ProvideBusFactory create(CancelOrderModule module) {
        return new ProvideBusFactory(module);
    }

    @Override
    public CompositeDisposable get() {
        return provideBus(module);
    }
}
