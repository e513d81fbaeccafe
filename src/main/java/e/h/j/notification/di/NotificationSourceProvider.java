package e.h.j.notification.di;

import app.network2.NotificationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds NotificationApi through the module's provideWebService, using the Retrofit value taken from
 * appComponent.
 */
public final class NotificationSourceProvider implements Provider<NotificationApi> {
    private final NotificationModule module;

    private final Provider<Retrofit> apiClientProvider;

    public NotificationSourceProvider(
            NotificationModule module, Provider<Retrofit> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public NotificationApi get() {
        // The Retrofit value is requested on every get(). The component caches the result, so in
        // practice this runs once per component.
        return provideNotificationSource(module, apiClientProvider.get());
    }

    public static NotificationSourceProvider create(
            NotificationModule module, Provider<Retrofit> apiClientProvider) {
        return new NotificationSourceProvider(module, apiClientProvider);
    }

    public static NotificationApi provideNotificationSource(
            NotificationModule instance, Retrofit apiClient) {
        NotificationApi provider = instance.provideWebService(apiClient);
        // A null from provideWebService is rejected right away.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
