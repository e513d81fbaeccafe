/*
 * Produces a NotificationRepository from a NotificationRemoteSource through the module's
 * provideNotificationRepository. It stores the source provider and resolves it on each get(). The
 * component caches both the source and this factory, so each is built once.
 */
package ixretro.symelor.com.android.ixretro.notification.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.notification.data.NotificationRemoteSource;
import ixretro.symelor.com.android.ixretro.notification.data.NotificationRepository;

public final class ProfileManagerFactory implements Provider<NotificationRepository> {
    private final NotificationModule profileModule;

    private final Provider<NotificationRemoteSource> profileStore;

    public ProfileManagerFactory(NotificationModule profileModule,
                                 Provider<NotificationRemoteSource> profileStore) {
        this.profileModule = profileModule;
        this.profileStore = profileStore;
    }

    public static ProfileManagerFactory create(NotificationModule profileModule,
                                               Provider<NotificationRemoteSource> profileStore) {
        return new ProfileManagerFactory(profileModule, profileStore);
    }

    /**
     * Resolved-value variant; a null from the module throws a NullPointerException.
     */
    public static NotificationRepository provideProfileManager(
            NotificationModule profileModule, NotificationRemoteSource profileStore) {
        NotificationRepository instance = profileModule.provideNotificationRepository(profileStore);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public NotificationRepository get() {
        // On first use, resolving profileStore may itself build the remote source, the
        // NotificationLogApi and the Retrofit lookup behind it.
        return provideProfileManager(profileModule, profileStore.get());
    }
}
