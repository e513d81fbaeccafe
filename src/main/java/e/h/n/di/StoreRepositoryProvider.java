/*
 * Builds a StoreRepository by pulling nine inputs from their providers and handing them, together
 * with a StoreModule, to the module's provideStoreRepository. The fields hold one Provider per
 * input. get() resolves all nine on every call and passes them through the static
 * provideStoreRepository, which callers that already hold the values can also use. Nothing is
 * cached here, so each get() asks the module again. Each input provider decides for itself whether
 * it hands back a shared object or a new one.
 */
package e.h.n.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.helper.DataHelper;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.shopping.repository.MemberRepository;
import app.shopping.repository.SearchRepository;
import app.shopping.repository.StoreRepository;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreModule#provideStoreRepository(Context, SharedPreferences, MemberRepository, SearchRepository, RemoteConfig, Gson, DataHelper, SchedulerProvider, CompositeDisposable)}.
 */
public final class StoreRepositoryProvider implements Provider<StoreRepository> {
    /**
     * The module that does the construction; it is called again on every get().
     */
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<SearchRepository> searchRepositoryProvider;

    private final Provider<RemoteConfig> remoteConfigProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<DataHelper> dataHelperProvider;

    private final Provider<SchedulerProvider> schedulerProviderSource;

    /**
     * Supplies the CompositeDisposable passed to the repository; whether repeated gets share one
     * depends on the provider passed in.
     */
    private final Provider<CompositeDisposable> disposablesProvider;

    public StoreRepositoryProvider(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<RemoteConfig> remoteConfigProvider,
            Provider<Gson> gsonProvider,
            Provider<DataHelper> dataHelperProvider,
            Provider<SchedulerProvider> schedulerProviderSource,
            Provider<CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.gsonProvider = gsonProvider;
        this.dataHelperProvider = dataHelperProvider;
        this.schedulerProviderSource = schedulerProviderSource;
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Only forwards to the constructor and checks no argument for null, so a null provider fails
     * later, at get().
     */
    public static StoreRepositoryProvider create(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<SearchRepository> searchRepositoryProvider,
            Provider<RemoteConfig> remoteConfigProvider,
            Provider<Gson> gsonProvider,
            Provider<DataHelper> dataHelperProvider,
            Provider<SchedulerProvider> schedulerProviderSource,
            Provider<CompositeDisposable> disposablesProvider) {
        return new StoreRepositoryProvider(module, contextProvider, preferencesProvider, memberRepositoryProvider,
                searchRepositoryProvider, remoteConfigProvider, gsonProvider, dataHelperProvider,
                schedulerProviderSource, disposablesProvider);
    }

    public static StoreRepository provideStoreRepository(
            StoreModule instance,
            Context context,
            SharedPreferences preferences,
            MemberRepository memberRepository,
            SearchRepository searchRepository,
            RemoteConfig remoteConfig,
            Gson gson,
            DataHelper dataHelper,
            SchedulerProvider schedulerProvider,
            CompositeDisposable disposables) {
        // The nine values go to the module in the same order as this method's parameters.
        StoreRepository repository = instance.provideStoreRepository(context, preferences, memberRepository,
                searchRepository, remoteConfig, gson, dataHelper, schedulerProvider, disposables);
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module returned null, so a null StoreRepository never leaves this method.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public StoreRepository get() {
        // Each input provider's get() runs once per call, left to right in argument order; if one
        // throws, the module is not reached and the providers before it have already run.
        return provideStoreRepository(
                module,
                contextProvider.get(),
                preferencesProvider.get(),
                memberRepositoryProvider.get(),
                searchRepositoryProvider.get(),
                remoteConfigProvider.get(),
                gsonProvider.get(),
                dataHelperProvider.get(),
                schedulerProviderSource.get(),
                disposablesProvider.get());
    }
}
