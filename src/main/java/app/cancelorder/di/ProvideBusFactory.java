package app.cancelorder.di;

/**
 * Supplies the h.a.y.b from module.provideDisposables. It keeps no state beyond the module.
 */
public final class ProvideBusFactory implements i.a.a {
    private final CancelOrderModule module;

    public ProvideBusFactory(CancelOrderModule module) {
        this.module = module;
    }

    public static h.a.y.b provideBus(CancelOrderModule module) {
        h.a.y.b bus = module.provideDisposables();
        f.a.b.c(bus, "Cannot return null from a non-@Nullable @Provides method");
        return (h.a.y.b) bus;
    }

    public static ProvideBusFactory create(CancelOrderModule module) {
        return new ProvideBusFactory(module);
    }

    /**
     * Each call asks the module again, so this factory caches nothing itself.
     */
    @Override
    public h.a.y.b get() {
        return provideBus(module);
    }
}
