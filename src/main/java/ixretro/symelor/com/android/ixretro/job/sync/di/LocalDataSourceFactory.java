/*
 * Provides a MemberRepository by passing the Context from its provider to the module's
 * provideMemberDatabase on each get(). The component caches the result.
 */
package ixretro.symelor.com.android.ixretro.job.sync.di;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LocalDataSourceFactory implements Provider<MemberRepository> {
    private final MemberSyncModule settingsModule;

    private final Provider<Context> context;

    public LocalDataSourceFactory(MemberSyncModule settingsModule, Provider<Context> context) {
        this.settingsModule = settingsModule;
        this.context = context;
    }

    public static LocalDataSourceFactory create(MemberSyncModule settingsModule,
                                                Provider<Context> context) {
        return new LocalDataSourceFactory(settingsModule, context);
    }

    /**
     * Takes values that are already resolved, so callers can build the repository without
     * providers. A null from the module throws a NullPointerException.
     */
    public static MemberRepository provideLocalDataSource(
            MemberSyncModule settingsModule, Context context) {
        MemberRepository instance = settingsModule.provideMemberDatabase(context);
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public MemberRepository get() {
        // The Context is resolved here, at get() time, not when the factory is constructed.
        return provideLocalDataSource(settingsModule, context.get());
    }
}
