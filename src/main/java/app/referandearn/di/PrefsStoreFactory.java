/*
 * Creates the MemberLocalDataSource through ReferralModule.provideLocalDataSource. On each get()
 * it pulls the local store and the SharedPreferences from their providers and caches nothing
 * itself.
 */
package app.referandearn.di;

import android.content.SharedPreferences;
import app.referral.data.MemberLocalDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines the com.symelor.data.repository.MemberRepository with SharedPreferences to make the MemberLocalDataSource.
 */
public final class PrefsStoreFactory implements Provider<MemberLocalDataSource> {
    private final ReferralModule module;
    /**
     * In the component this provider is the DoubleCheck-wrapped ContextStoreFactory, so every data
     * source built from it in one component shares a single store.
     */
    private final Provider<com.symelor.data.repository.MemberRepository> localStoreProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public PrefsStoreFactory(ReferralModule module, Provider<com.symelor.data.repository.MemberRepository> localStoreProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.localStoreProvider = localStoreProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public MemberLocalDataSource get() {
        return providePrefsStore(module, localStoreProvider.get(), preferencesProvider.get());
    }

    public static PrefsStoreFactory create(ReferralModule module, Provider<com.symelor.data.repository.MemberRepository> localStoreProvider, Provider<SharedPreferences> preferencesProvider){
        return new PrefsStoreFactory(module,localStoreProvider,preferencesProvider);
    }

    public static MemberLocalDataSource providePrefsStore(ReferralModule instance, com.symelor.data.repository.MemberRepository localStore, SharedPreferences preferences) {
        // A null from the module raises a NullPointerException with this message, so callers never
        // receive a null data source.
        return Preconditions.checkNotNull(instance.provideLocalDataSource(localStore, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
