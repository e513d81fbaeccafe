package app.shop.di2;

import f.a.b;

/**
 * Supplies the h.a.y.b that DaggerShopComponent passes to the cart local source, the repository
 * and the search view-model factory.
 */
public final class ShopSchedulerFactory implements i.a.a<h.a.y.b> {
    private final HomeDeliveryModule module;

    public ShopSchedulerFactory(HomeDeliveryModule module) {
        this.module = module;
    }


    @Override
    public h.a.y.b get() {
        return provideScheduler(this.module);
    }

    public static h.a.y.b provideScheduler(HomeDeliveryModule module) {
        h.a.y.b scheduler = module.provideCompositeDisposable();
        b.c(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    public static ShopSchedulerFactory create(HomeDeliveryModule module) {
        return new ShopSchedulerFactory(module);
    }
}
