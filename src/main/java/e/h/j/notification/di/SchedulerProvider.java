/*
 * Yields the CompositeDisposable from the module's provideCompositeDisposable through the static
 * provideScheduler, which throws NullPointerException on a null result. Each get calls the module
 * again, so a single shared container depends on the caller's wrapper.
 */
package e.h.j.notification.di;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies the CompositeDisposable value from provideCompositeDisposable. The component wraps this in
 * DoubleCheck, so one instance is shared.
 */
public final class SchedulerProvider implements Provider<CompositeDisposable> {
    private final NotificationModule module;

    public SchedulerProvider(NotificationModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return provideScheduler(module);
    }

    public static CompositeDisposable provideScheduler(NotificationModule instance) {
        CompositeDisposable provider = instance.provideCompositeDisposable();
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }

    /**
     * create and the public constructor are interchangeable; the component uses create.
     */
    public static SchedulerProvider create(NotificationModule module) {
        return new SchedulerProvider(module);
    }
}
