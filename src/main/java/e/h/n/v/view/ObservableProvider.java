package e.h.n.v.view;

/**
 * A provider implementation for {@link StoreReferModule#provideDisposables()}.
 */
public final class ObservableProvider implements i.a.a<h.a.y.b> {
    private final StoreReferModule module;

    public ObservableProvider(StoreReferModule module) {
        this.module = module;
    }

    /**
     * Static form for callers without a provider instance. It calls the module again each time,
     * and no result is kept in this class.
     */
    public static h.a.y.b provideDisposables(StoreReferModule instance) {
        h.a.y.b disposables = instance.provideDisposables();
        f.a.b.c(disposables, "Cannot return null from a non-@Nullable @Provides method");
        return disposables;
    }

    public static ObservableProvider create(StoreReferModule module) {
        return new ObservableProvider(module);
    }

    @Override
    public h.a.y.b get() {
        return provideDisposables(module);
    }
}
