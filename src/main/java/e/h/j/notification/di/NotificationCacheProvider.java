/*
 * Supplies the notification local source from the module's provideLocalDataSource, which takes no
 * arguments. get delegates to the static provideNotificationCache, which throws
 * NullPointerException if the module returns null. The component wraps this provider in
 * DoubleCheck, so the source is built once.
 */
package e.h.j.notification.di;

import e.h.j.notification.data.NotificationLocalSource;

import javax.inject.Provider;

public final class NotificationCacheProvider implements Provider<NotificationLocalSource> {
    private final NotificationModule module;

    public NotificationCacheProvider(NotificationModule module) {
        this.module = module;
    }

    @Override
    public NotificationLocalSource get() {
        return provideNotificationCache(module);
    }

    public static NotificationCacheProvider create(NotificationModule module) {
        return new NotificationCacheProvider(module);
    }

    public static NotificationLocalSource provideNotificationCache(NotificationModule instance) {
        NotificationLocalSource provider = instance.provideLocalDataSource();
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
