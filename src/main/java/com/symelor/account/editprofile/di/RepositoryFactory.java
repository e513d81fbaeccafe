/*
 * Exposes the module's LocalDataSource method as a Provider built from five input providers:
 * MemberRepository, AddressRepository, DatabaseInitializer, SharedPreferences and
 * SchedulerProvider. create and the constructor only store these providers. get() resolves all
 * five and passes them to provideRepository, which calls the module and rejects a null result. No
 * result is kept, so the component's single instance comes from its DoubleCheck wrapper.
 */
package com.symelor.account.editprofile.di;

import android.content.SharedPreferences;

import com.symelor.account.editprofile.data.LocalDataSource;
import app.network.SchedulerProvider;
import com.symelor.data.repository.AddressRepository;
import com.symelor.data.repository.DatabaseInitializer;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link LocalDataSource} from {@link EditProfileModule}.
 */
public final class RepositoryFactory implements Provider {
    private final EditProfileModule module;

    private final Provider<MemberRepository> remoteSourceProvider;

    private final Provider<AddressRepository> cacheProvider;

    private final Provider<DatabaseInitializer> daoProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Stores the references as given. A null provider is not caught here and throws
     * NullPointerException only when get() reaches it.
     */
    public RepositoryFactory(EditProfileModule module,
            Provider<MemberRepository> remoteSourceProvider,
            Provider<AddressRepository> cacheProvider,
            Provider<DatabaseInitializer> daoProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.remoteSourceProvider = remoteSourceProvider;
        this.cacheProvider = cacheProvider;
        this.daoProvider = daoProvider;
        this.preferencesProvider = preferencesProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static RepositoryFactory create(EditProfileModule module,
            Provider<MemberRepository> remoteSourceProvider,
            Provider<AddressRepository> cacheProvider,
            Provider<DatabaseInitializer> daoProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new RepositoryFactory(module,
                remoteSourceProvider,
                cacheProvider,
                daoProvider,
                preferencesProvider,
                schedulerProvider);
    }

    /**
     * Arguments go to provideLocalDataSource in the same order they arrive; a null return becomes
     * a NullPointerException.
     */
    public static LocalDataSource provideRepository(EditProfileModule instance,
            MemberRepository remoteSource, AddressRepository cache, DatabaseInitializer dao,
            SharedPreferences preferences, SchedulerProvider scheduler) {
        return Preconditions.checkNotNull(instance.provideLocalDataSource(remoteSource,
                cache,
                dao,
                preferences,
                scheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Inputs resolve left to right. An exception from one provider stops the rest, and the module
     * is not called.
     */
    @Override
    public LocalDataSource get() {
        return provideRepository(module,
                remoteSourceProvider.get(),
                cacheProvider.get(),
                daoProvider.get(),
                preferencesProvider.get(),
                schedulerProvider.get());
    }
}
