/*
 * Provides the CompositeDisposable that the support component hands to both its repository and its
 * view-model factory.
 */
package app.di.supportlocalshop;

/**
 * Supplies the io.reactivex.disposables.CompositeDisposable from supportModule.provideCompositeDisposable. Each get() asks the module
 * again.
 */
public final class ProvideRouterFactory implements javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> {
    private final SupportModule supportModule;

    public ProvideRouterFactory(SupportModule supportModule) {
        this.supportModule = supportModule;
    }

    /**
     * A null from the module throws NullPointerException here. The component's DoubleCheck wrapper
     * means this runs once per component, so the repository and view-model factory hold one
     * disposable container.
     */
    public static io.reactivex.disposables.CompositeDisposable provideRouter(SupportModule supportModule) {
        io.reactivex.disposables.CompositeDisposable rxBus = supportModule.provideCompositeDisposable();
        dagger.internal.Preconditions.checkNotNull(rxBus, "Cannot return null from a non-@Nullable @Provides method");
        return rxBus;
    }

    public static ProvideRouterFactory create(SupportModule supportModule) {
        return new ProvideRouterFactory(supportModule);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideRouter(supportModule);
    }
}
