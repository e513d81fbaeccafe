/*
 * Builds a NotificationRemoteSource from SharedPreferences, Gson and a NotificationLogApi via the
 * module's provideNotificationRemoteSource. The three inputs arrive as providers and are resolved
 * only inside get(), so construction is lazy. Every get() calls the module again; single-instance
 * behaviour depends on the caller wrapping this factory, as the component does with DoubleCheck.
 */
package ixretro.symelor.com.android.ixretro.notification.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.notificationlog.NotificationLogApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.notification.data.NotificationRemoteSource;

public final class ProfileStoreFactory implements Provider<NotificationRemoteSource> {
    private final NotificationModule profileModule;

    private final Provider<SharedPreferences> sharedPreferences;

    private final Provider<Gson> gson;

    private final Provider<NotificationLogApi> profileDataSource;

    public ProfileStoreFactory(NotificationModule profileModule,
                               Provider<SharedPreferences> sharedPreferences, Provider<Gson> gson,
                               Provider<NotificationLogApi> profileDataSource) {
        this.profileModule = profileModule;
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.profileDataSource = profileDataSource;
    }

    public static ProfileStoreFactory create(NotificationModule profileModule,
                                             Provider<SharedPreferences> sharedPreferences,
                                             Provider<Gson> gson,
                                             Provider<NotificationLogApi> profileDataSource) {
        return new ProfileStoreFactory(profileModule, sharedPreferences, gson, profileDataSource);
    }

    /**
     * The parameter order is preferences, then Gson, then the API, unlike PreferencesStoreFactory;
     * the module receives them in that same order.
     */
    public static NotificationRemoteSource provideProfileStore(
            NotificationModule profileModule, SharedPreferences sharedPreferences, Gson gson,
            NotificationLogApi profileDataSource) {
        NotificationRemoteSource instance =
                profileModule.provideNotificationRemoteSource(sharedPreferences, gson, profileDataSource);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public NotificationRemoteSource get() {
        // The arguments resolve left to right. SharedPreferences and Gson are fetched from
        // AppDependencies before the NotificationLogApi is built or read from cache.
        return provideProfileStore(profileModule, sharedPreferences.get(), gson.get(),
                profileDataSource.get());
    }
}
