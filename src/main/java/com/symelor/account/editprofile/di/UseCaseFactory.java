/*
 * Builds the EditProfileRepository by combining the outputs of three other factories with a
 * scheduler and a CompositeDisposable. The three outputs are the LocalDataSource from
 * RepositoryFactory, the RemoteDataSource from LocalSourceFactory and the DataHelper from
 * DataStoreFactory. The constructor and create only keep the providers. provideUseCase hands the
 * resolved values to the module's provideRepository and turns a null result into a
 * NullPointerException. The result feeds ViewModelFactory, which places this factory in the middle
 * of the chain the component starts on inject.
 */
package com.symelor.account.editprofile.di;

import com.symelor.account.editprofile.data.EditProfileRepository;
import com.symelor.account.editprofile.data.LocalDataSource;
import com.symelor.account.editprofile.data.RemoteDataSource;
import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link EditProfileRepository} from {@link EditProfileModule}.
 */
public final class UseCaseFactory implements Provider {
    /**
     * The module is held, not copied, so every get() calls the same EditProfileModule.
     */
    private final EditProfileModule module;

    private final Provider<LocalDataSource> repositoryProvider;

    private final Provider<RemoteDataSource> localSourceProvider;

    private final Provider<DataHelper> localStoreProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * In the component this is a DoubleCheck provider, so repeated get() calls return one
     * CompositeDisposable rather than a new one each time.
     */
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    /**
     * Null providers are not rejected here; they fail only when get() reaches them.
     */
    public UseCaseFactory(EditProfileModule module, Provider<LocalDataSource> repositoryProvider,
            Provider<RemoteDataSource> localSourceProvider,
            Provider<DataHelper> localStoreProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.localSourceProvider = localSourceProvider;
        this.localStoreProvider = localStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static UseCaseFactory create(EditProfileModule module,
            Provider<LocalDataSource> repositoryProvider,
            Provider<RemoteDataSource> localSourceProvider,
            Provider<DataHelper> localStoreProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new UseCaseFactory(module,
                repositoryProvider,
                localSourceProvider,
                localStoreProvider,
                schedulerProvider,
                disposablesProvider);
    }

    /**
     * Static, so a caller holding resolved values can use it directly. It calls the module even
     * when an argument is null, leaving null handling to provideRepository.
     */
    public static EditProfileRepository provideUseCase(EditProfileModule instance,
            LocalDataSource repository, RemoteDataSource localSource, DataHelper localStore,
            SchedulerProvider scheduler, io.reactivex.disposables.CompositeDisposable disposables) {
        return Preconditions.checkNotNull(instance.provideRepository(repository,
                localSource,
                localStore,
                scheduler,
                disposables),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Pulls all five inputs on each call, left to right; a failure in an earlier provider stops
     * the later ones and the module call. In the component wiring, this io.reactivex.disposables.CompositeDisposable is the same
     * instance handed to ViewModelFactory.
     */
    @Override
    public EditProfileRepository get() {
        return provideUseCase(module,
                repositoryProvider.get(),
                localSourceProvider.get(),
                localStoreProvider.get(),
                schedulerProvider.get(),
                disposablesProvider.get());
    }
}
