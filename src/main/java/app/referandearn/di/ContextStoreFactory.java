/*
 * Turns a Context into the com.symelor.data.repository.MemberRepository through
 * ReferralModule.provideMemberDao. The component then passes the result to PrefsStoreFactory as
 * the store behind MemberLocalDataSource.
 */
package app.referandearn.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the com.symelor.data.repository.MemberRepository from the module. Context is fetched on every get(), so caching is left to
 * the caller's DoubleCheck.
 */
public final class ContextStoreFactory implements Provider<com.symelor.data.repository.MemberRepository> {

    private final ReferralModule module;
    private final Provider<Context> contextProvider;

    public ContextStoreFactory(ReferralModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    @Override
    public com.symelor.data.repository.MemberRepository get() {
        return provideLocalStore(module, contextProvider.get());
    }

    public static ContextStoreFactory create(ReferralModule module, Provider<Context> contextProvider){
        return new ContextStoreFactory(module,contextProvider);
    }

    public static com.symelor.data.repository.MemberRepository provideLocalStore(ReferralModule instance, Context context) {
        // A null return from provideMemberDao raises a NullPointerException with this message.
        // When DaggerReferAndEarnComponent wires this factory, the Context has already been
        // null-checked by its ContextFromDependencies adapter.
        return Preconditions.checkNotNull(instance.provideMemberDao(context), "Cannot return null from a non-@Nullable @Provides method");
    }

}
