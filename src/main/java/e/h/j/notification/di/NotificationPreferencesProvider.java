/*
 * Supplies the notification remote source by handing three inputs to the module's
 * provideRemoteDataSource: SharedPreferences, the NotificationApi and Gson. get resolves each
 * input from its provider in that order and delegates to the static method, which rejects a null
 * result with NullPointerException. In the component, the preferences and Gson providers read
 * AppDependencies directly, while the API provider is DoubleCheck-wrapped. The remote source is
 * itself cached, so it is built once and reuses one API instance.
 */
package e.h.j.notification.di;

import android.content.SharedPreferences;

import app.network2.NotificationApi;
import com.google.gson.Gson;
import e.h.j.notification.data.NotificationRemoteSource;

import javax.inject.Provider;

public final class NotificationPreferencesProvider implements Provider<NotificationRemoteSource> {
    private final NotificationModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<NotificationApi> notificationSourceProvider;

    private final Provider<Gson> gsonProvider;

    public NotificationPreferencesProvider(
            NotificationModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<NotificationApi> notificationSourceProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.notificationSourceProvider = notificationSourceProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public NotificationRemoteSource get() {
        // Resolving the API provider here is what first triggers the Retrofit lookup and the API
        // construction.
        return provideNotificationPreferences(
                module, sharedPreferencesProvider.get(), notificationSourceProvider.get(), gsonProvider.get());
    }

    public static NotificationPreferencesProvider create(
            NotificationModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<NotificationApi> notificationSourceProvider,
            Provider<Gson> gsonProvider) {
        return new NotificationPreferencesProvider(
                module, sharedPreferencesProvider, notificationSourceProvider, gsonProvider);
    }

    public static NotificationRemoteSource provideNotificationPreferences(
            NotificationModule instance,
            SharedPreferences sharedPreferences,
            NotificationApi notificationSource,
            Gson gson) {
        // The argument order must match provideRemoteDataSource's parameters: preferences, then
        // the API, then Gson.
        NotificationRemoteSource provider =
                instance.provideRemoteDataSource(sharedPreferences, notificationSource, gson);
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
