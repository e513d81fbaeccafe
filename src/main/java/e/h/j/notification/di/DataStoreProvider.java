/*
 * Supplies the data-layer repository by calling the module's provideLocalStore with a Context,
 * which is pulled from its provider on every get. The static provideDataStore holds the null
 * check, so a null module result fails at once with NullPointerException.
 */
package e.h.j.notification.di;

import android.content.Context;

import com.symelor.data.notification.NotificationRepository;

import javax.inject.Provider;

/**
 * Builds NotificationRepository from the module and a Context.
 */
public final class DataStoreProvider implements Provider<NotificationRepository> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    public DataStoreProvider(
            NotificationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationRepository get() {
        // A new Context is fetched and a new repository is built on each call. Any caching comes
        // from the DoubleCheck wrapper that the component puts around this provider.
        return provideDataStore(module, contextProvider.get());
    }

    public static DataStoreProvider create(
            NotificationModule module, Provider<Context> contextProvider) {
        return new DataStoreProvider(module, contextProvider);
    }

    public static NotificationRepository provideDataStore(
            NotificationModule instance, Context context) {
        NotificationRepository provider = instance.provideLocalStore(context);
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
