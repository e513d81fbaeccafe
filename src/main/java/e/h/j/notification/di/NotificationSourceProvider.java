package e.h.j.notification.di;

import app.network2.NotificationApi;

import javax.inject.Provider;

import o.l_2;

/**
 * Builds NotificationApi through the module's provideWebService, using the l_2 value taken from
 * appComponent.
 */
public final class NotificationSourceProvider implements Provider<NotificationApi> {
    private final NotificationModule module;

    private final Provider<l_2> apiClientProvider;

    public NotificationSourceProvider(
            NotificationModule module, Provider<l_2> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public NotificationApi get() {
        // The l_2 value is requested on every get(). The component caches the result, so in
        // practice this runs once per component.
        return provideNotificationSource(module, apiClientProvider.get());
    }

    public static NotificationSourceProvider create(
            NotificationModule module, Provider<l_2> apiClientProvider) {
        return new NotificationSourceProvider(module, apiClientProvider);
    }

    public static NotificationApi provideNotificationSource(
            NotificationModule instance, l_2 apiClient) {
        NotificationApi provider = instance.provideWebService(apiClient);
        // A null from provideWebService is rejected right away.
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
