/*
 * Connects the notification component's Retrofit provider to the module's
 * provideNotificationWebService, so the component never calls the module directly.
 */
package ixretro.symelor.com.android.ixretro.notification.di;

import com.symelor.data.notificationlog.NotificationLogApi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Builds a NotificationLogApi from the Retrofit instance on each get(). The component caches the
 * result, so this runs once per component.
 */
public final class ProfileDataSourceFactory implements Provider<NotificationLogApi> {
    private final NotificationModule profileModule;

    private final Provider<Retrofit> apiService;

    public ProfileDataSourceFactory(NotificationModule profileModule,
                                    Provider<Retrofit> apiService) {
        this.profileModule = profileModule;
        this.apiService = apiService;
    }

    public static ProfileDataSourceFactory create(NotificationModule profileModule,
                                                  Provider<Retrofit> apiService) {
        return new ProfileDataSourceFactory(profileModule, apiService);
    }

    /**
     * Static form that takes a resolved Retrofit. A null NotificationLogApi from the module throws
     * a NullPointerException with the message instead of being returned.
     */
    public static NotificationLogApi provideProfileDataSource(
            NotificationModule profileModule, Retrofit apiService) {
        NotificationLogApi instance = profileModule.provideNotificationWebService(apiService);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public NotificationLogApi get() {
        // Retrofit is fetched from its provider at call time, not when the factory is created, so
        // AppDependencies is not touched until the first request.
        return provideProfileDataSource(profileModule, apiService.get());
    }
}
