/*
 * Supplies a CompositeDisposable from AddressModule.provideCompositeDisposable, rejecting a null
 * result with NullPointerException.
 */
package app.checkout.factory;

public final class ProvidesResourceFactory implements javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> {
    private final AddressModule module;

    public ProvidesResourceFactory(AddressModule module) {
        this.module = module;
    }

    public static io.reactivex.disposables.CompositeDisposable provideResource(AddressModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidesResourceFactory create(AddressModule module) {
        return new ProvidesResourceFactory(module);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        // Every call asks the module again. The repository and the view-model factory share one
        // disposable only because the component wraps this provider in DoubleCheck.
        return provideResource(this.module);
    }
}
