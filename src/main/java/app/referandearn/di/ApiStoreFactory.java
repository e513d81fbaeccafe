/*
 * Supplies the RemoteApi for the referral graph by handing the Retrofit from its provider to
 * ReferralModule.provideMemberWebService. Nothing is cached here: each get() fetches a Retrofit
 * and calls the module again, so the component wraps this factory in DoubleCheck to keep a single
 * RemoteApi.
 */
package app.referandearn.di;

import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class ApiStoreFactory implements Provider<RemoteApi> {

    private final ReferralModule module;
    private final Provider<Retrofit> apiServiceProvider;

    public ApiStoreFactory(ReferralModule module, Provider<Retrofit> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RemoteApi get() {
        return provideApiStore(module, apiServiceProvider.get());
    }

    public static ApiStoreFactory create(ReferralModule module, Provider<Retrofit> apiServiceProvider){
        return new ApiStoreFactory(module,apiServiceProvider);
    }

    public static RemoteApi provideApiStore(ReferralModule instance, Retrofit apiService) {
        // A null from the module is turned into a NullPointerException carrying this message, so
        // consumers never receive a null RemoteApi.
        return Preconditions.checkNotNull(instance.provideMemberWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
