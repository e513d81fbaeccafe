/*
 * Turns the module's RemoteDataSource method into a Provider. It keeps a RemoteApi provider, a
 * Gson provider and a SharedPreferences provider. get() pulls them in that order and passes them
 * to provideRemoteDataSource through provideLocalSource. Nothing is cached here; in the component,
 * a DoubleCheck wrapper makes the source once.
 */
package com.symelor.account.editprofile.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.account.editprofile.data.RemoteDataSource;
import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link RemoteDataSource} from {@link EditProfileModule}.
 */
public final class LocalSourceFactory implements Provider {
    private final EditProfileModule module;

    private final Provider<RemoteApi> preferenceStoreProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public LocalSourceFactory(EditProfileModule module,
            Provider<RemoteApi> preferenceStoreProvider, Provider<Gson> gsonProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.gsonProvider = gsonProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static LocalSourceFactory create(EditProfileModule module,
            Provider<RemoteApi> preferenceStoreProvider, Provider<Gson> gsonProvider,
            Provider<SharedPreferences> preferencesProvider) {
        return new LocalSourceFactory(module,
                preferenceStoreProvider,
                gsonProvider,
                preferencesProvider);
    }

    /**
     * Can be called without a factory instance when the inputs are already at hand; a null from
     * the module throws NullPointerException with the message below.
     */
    public static RemoteDataSource provideLocalSource(EditProfileModule instance,
            RemoteApi preferenceStore, Gson gson, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.provideRemoteDataSource(preferenceStore, gson, preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call fetches fresh inputs. With the component's SharedPreferences adapter, that means
     * one more provideSharedPreferences call on every get().
     */
    @Override
    public RemoteDataSource get() {
        return provideLocalSource(module,
                preferenceStoreProvider.get(),
                gsonProvider.get(),
                preferencesProvider.get());
    }
}
