/*
 * Defers all construction until bind asks for the view-model factory; that first get() builds the
 * repository and, through it, the local store, the remote store, the web service and the
 * delivery-location provider, all from StoreModule. Values from AppDependencies come through
 * uncached providers that throw NullPointerException on a null getter result, so such a failure
 * surfaces at the first bind. After that every bind reuses the same memoized graph.
 */
package store.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.shop.store.LocalStoreDataSource;
import app.shop.store.RemoteStoreDataSource;
import app.shop.store.StoreRepository;
import app.store.viewmodel.StoreViewModelFactory;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.shopStory.view.ShopStoryFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the shop-story graph from an AppDependencies and a StoreModule and binds it to
 * ShopStoryFragment. One CompositeDisposable is shared by the local store, the repository and the
 * view-model factory of one component.
 */
public final class DaggerStoreStoryComponent implements StoreStoryBinder {
    /**
     * Sole provider kept after the constructor; the others live on inside the lambdas that capture
     * them.
     */
    private Provider<StoreViewModelFactory> viewModelFactoryProvider;

    private DaggerStoreStoryComponent(final StoreModule module, final AppDependencies appDependencies) {
        Provider<Context> context = () -> Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        Provider<SharedPreferences> preferences = () -> Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
        Provider<PreferenceChangeNotifier> prefsStore = () -> Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gson = () -> Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
        Provider<Retrofit> retrofit = () -> Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        Provider<SchedulerProvider> scheduler = () -> Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
        // The RemoteConfig comes from getDeviceInfo(), and only the repository asks for it.
        Provider<RemoteConfig> remoteConfig = () -> Preconditions.checkNotNull(appDependencies.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        // Locals are declared in dependency order because each lambda may capture only locals
        // declared before it.
        Provider<CompositeDisposable> disposables = cached(module::provideDisposables);
        Provider<StoreApi> webService = cached(() -> module.provideStoresWebService(retrofit.get()));
        Provider<AddressRepository> location = cached(module::provideDeliveryLocationProvider);
        Provider<LocalStoreDataSource> local = cached(() -> module.provideLocalStore(preferences.get(), prefsStore.get(), disposables.get()));
        // Each uncached value is read once per cached consumer: getPreferences() by local and
        // here, getGson() here and by the repository, so twice each per component.
        Provider<RemoteStoreDataSource> remote = cached(() -> module.provideRemoteStore(webService.get(), preferences.get(), location.get(), gson.get()));
        Provider<StoreRepository> repository = cached(() -> module.provideStoreRepository(context.get(), local.get(), remote.get(), scheduler.get(), disposables.get(), remoteConfig.get(), gson.get()));
        this.viewModelFactoryProvider = cached(() -> module.provideViewModelFactory(repository.get(), disposables.get()));
    }

    /**
     * Wraps in DoubleCheck so the first get() result, made under a lock, is returned by every
     * later get().
     */
    private static <T> Provider<T> cached(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public void bind(final ShopStoryFragment fragment) {
        // The first bind builds the whole graph; repeated binds pass the same factory to setVmf.
        fragment.setVmf(this.viewModelFactoryProvider.get());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppDependencies appDependencies;

        private Builder() {
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        public StoreStoryBinder build() {
            // Throws IllegalStateException when appDependencies() was never set.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            // New module per build, hence separate caches and a separate CompositeDisposable per
            // component.
            return new DaggerStoreStoryComponent(new StoreModule(), appDependencies);
        }
    }
}
