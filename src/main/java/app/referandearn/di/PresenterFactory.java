/*
 * Assembles app.referral.data.MemberRepository from nine injected inputs: Context, the local and
 * remote member data sources, SharedPreferences, RemoteConfig, DataHelper, SchedulerProvider, Gson
 * and a CompositeDisposable. get() resolves each provider in parameter order and passes the values
 * to ReferralModule.provideMemberRepository. The result feeds InteractorFactory. Nothing is cached
 * here; the component's DoubleCheck is what keeps a single repository.
 */
package app.referandearn.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.referral.data.MemberLocalDataSource;
import app.referral.data.MemberRemoteDataSource;
import app.referral.data.MemberRepository;
import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import com.google.gson.Gson;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Provider<MemberRepository> {

    private final ReferralModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the MemberLocalDataSource, which the component builds with PrefsStoreFactory.
     */
    private final Provider<MemberLocalDataSource> prefsStoreProvider;
    /**
     * Supplies the MemberRemoteDataSource, which the component builds with GsonStoreFactory.
     */
    private final Provider<MemberRemoteDataSource> gsonStoreProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * Supplies the RemoteConfig, read from AppDependencies without caching.
     */
    private final Provider<RemoteConfig> utilsProvider;
    /**
     * Supplies the DataHelper, which RepositoryFactory builds and the component caches.
     */
    private final Provider<DataHelper> repositoryProvider;
    /**
     * Supplies the SchedulerProvider that the component reads from AppDependencies.
     */
    private final Provider<SchedulerProvider> settingsProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public PresenterFactory(ReferralModule module, Provider<Context> contextProvider, Provider<MemberLocalDataSource> prefsStoreProvider, Provider<MemberRemoteDataSource> gsonStoreProvider, Provider<SharedPreferences> preferencesProvider, Provider<RemoteConfig> utilsProvider, Provider<DataHelper> repositoryProvider, Provider<SchedulerProvider> settingsProvider, Provider<Gson> gsonProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prefsStoreProvider = prefsStoreProvider;
        this.gsonStoreProvider = gsonStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.utilsProvider = utilsProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public MemberRepository get() {
        // With the component's wiring, the first call may build the local store, RemoteApi, both
        // data sources, DataHelper and the disposable, because each is a cached provider resolved
        // on demand.
        return providePresenter(module, contextProvider.get(), prefsStoreProvider.get(), gsonStoreProvider.get(), preferencesProvider.get(), utilsProvider.get(), repositoryProvider.get(), settingsProvider.get(), gsonProvider.get(), disposableProvider.get());
    }

    public static PresenterFactory create(ReferralModule module, Provider<Context> contextProvider, Provider<MemberLocalDataSource> prefsStoreProvider, Provider<MemberRemoteDataSource> gsonStoreProvider, Provider<SharedPreferences> preferencesProvider, Provider<RemoteConfig> utilsProvider, Provider<DataHelper> repositoryProvider, Provider<SchedulerProvider> settingsProvider, Provider<Gson> gsonProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider){
        return new PresenterFactory(module,contextProvider,prefsStoreProvider,gsonStoreProvider,preferencesProvider,utilsProvider,repositoryProvider,settingsProvider,gsonProvider,disposableProvider);
    }

    public static MemberRepository providePresenter(ReferralModule instance, Context context, MemberLocalDataSource typeInterestPrefsDataSour, MemberRemoteDataSource typeInterestGsonDataSour, SharedPreferences sharedPreferences, RemoteConfig utils, DataHelper dataHelper, SchedulerProvider schedulerProvider, Gson gson, io.reactivex.disposables.CompositeDisposable disposable) {
        return Preconditions.checkNotNull(instance.provideMemberRepository(context, typeInterestPrefsDataSour, typeInterestGsonDataSour, sharedPreferences, utils, dataHelper, schedulerProvider, gson, disposable), "Cannot return null from a non-@Nullable @Provides method");
    }
}
