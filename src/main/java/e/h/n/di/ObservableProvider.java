package e.h.n.di;

/**
 * A provider implementation for {@link StoreModule#provideCompositeDisposable()}.
 */
public final class ObservableProvider implements i.a.a<h.a.y.b> {
    private final StoreModule module;

    public ObservableProvider(StoreModule module) {
        this.module = module;
    }

    /**
     * Reads provideCompositeDisposable() from the module on every call. Any reuse depends on the
     * module or on a wrapper around this provider.
     */
    public static h.a.y.b provideDisposables(StoreModule instance) {
        h.a.y.b disposables = instance.provideCompositeDisposable();
        f.a.b.c(disposables, "Cannot return null from a non-@Nullable @Provides method");
        return disposables;
    }

    public static ObservableProvider create(StoreModule instance) {
        return new ObservableProvider(instance);
    }

    @Override
    public h.a.y.b get() {
        return provideDisposables(module);
    }
}
