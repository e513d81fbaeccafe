package app.di.supportlocalshop;

/**
 * Supplies the h.a.y.b from supportModule.provideCompositeDisposable. Each get() asks the module
 * again.
 */
public final class ProvideRouterFactory implements i.a.a {
    private final SupportModule supportModule;

    public ProvideRouterFactory(SupportModule supportModule) {
        this.supportModule = supportModule;
    }

    public static h.a.y.b provideRouter(SupportModule supportModule) {
        h.a.y.b scheduler = supportModule.provideCompositeDisposable();
        f.a.b.c(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return (h.a.y.b) scheduler;
    }

    public static ProvideRouterFactory create(SupportModule supportModule) {
        return new ProvideRouterFactory(supportModule);
    }

    @Override
    public h.a.y.b get() {
        return provideRouter(supportModule);
    }
}
