/*
 * Turns a Retrofit into a RemoteApi through the module on every get, fetching the Retrofit from
 * its provider each time; keeping one instance would need a wrapper such as DoubleCheck.
 */
package e.h.n.di;

import com.symelor.data.remote.api.RemoteApi;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * A provider implementation for {@link StoreModule#provideMemberWebService(Retrofit)}.
 */
public final class RemoteApiProvider implements Provider<RemoteApi> {
    private final StoreModule module;

    private final Provider<Retrofit> apiServiceProvider;

    public RemoteApiProvider(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RemoteApiProvider create(StoreModule module, Provider<Retrofit> apiServiceProvider) {
        return new RemoteApiProvider(module, apiServiceProvider);
    }

    /**
     * A null RemoteApi from the module stops here with NullPointerException, so callers never
     * receive null.
     */
    public static RemoteApi provideRemoteApi(StoreModule instance, Retrofit retrofit) {
        RemoteApi remoteApi = instance.provideMemberWebService(retrofit);
        Preconditions.checkNotNull(remoteApi, "Cannot return null from a non-@Nullable @Provides method");
        return remoteApi;
    }

    @Override
    public RemoteApi get() {
        return provideRemoteApi(module, apiServiceProvider.get());
    }
}
