package app.checkout.factory;

public final class ProvidesResourceFactory implements i.a.a<h.a.y.b> {
    private final AddressModule module;

    public ProvidesResourceFactory(AddressModule module) {
        this.module = module;
    }

    /**
     * Delegates to the module on every call and keeps no instance itself, so any sharing depends
     * on how the caller wraps this factory.
     */
    public static h.a.y.b provideResource(AddressModule instance) {
        return f.a.b.c(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidesResourceFactory create(AddressModule module) {
        return new ProvidesResourceFactory(module);
    }

    @Override
    public h.a.y.b get() {
        return provideResource(this.module);
    }
}
