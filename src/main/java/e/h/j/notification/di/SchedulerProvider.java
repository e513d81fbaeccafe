package e.h.j.notification.di;

import javax.inject.Provider;

/**
 * Supplies the h.a.y.b value from provideCompositeDisposable. The component wraps this in
 * DoubleCheck, so one instance is shared.
 */
public final class SchedulerProvider implements Provider<h.a.y.b> {
    private final NotificationModule module;

    public SchedulerProvider(NotificationModule module) {
        this.module = module;
    }

    @Override
    public h.a.y.b get() {
        return provideScheduler(module);
    }

    public static h.a.y.b provideScheduler(NotificationModule instance) {
        h.a.y.b provider = instance.provideCompositeDisposable();
        // A null from the module fails here instead of later in a consumer.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }

    public static SchedulerProvider create(NotificationModule module) {
        return new SchedulerProvider(module);
    }
}
