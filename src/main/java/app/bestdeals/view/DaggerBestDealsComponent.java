/*
 * Wires the best-deals see-all screen by chaining providers: AppDependencies getters feed the
 * module's web service, local and remote sources, which feed the repository and then the
 * view-model factory. onShopSeeAll gives that factory to the fragment through its setter. The
 * builder requires AppDependencies and supplies a fresh BestDealsModule per component.
 */
package app.bestdeals.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.bestdeals.repository.BestDealsLocalSource;
import app.bestdeals.repository.BestDealsRemoteSource;
import app.bestdeals.repository.BestDealsRepository;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.stores.bestrated.viewmodel.BestRatedViewModelFactory;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.bestDealsShopSeeAll.view.BestDealsSeeAllFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the best-deals see-all graph from an AppDependencies and a BestDealsModule and injects it
 * into BestDealsSeeAllFragment. One CompositeDisposable is shared by the repository, the local
 * source and the view-model factory of one component.
 */
public final class DaggerBestDealsComponent implements ShopSeeAllListener {
    private Provider<BestRatedViewModelFactory> viewModelFactoryProvider;

    private DaggerBestDealsComponent(final BestDealsModule module, final AppDependencies appDependencies) {
        // These wrappers call AppDependencies on every get() and are not cached; a null from a
        // getter throws only when a dependent provider first runs, not during construction.
        Provider<Context> context = () -> Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        Provider<SharedPreferences> preferences = () -> Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
        Provider<PreferenceChangeNotifier> prefsStore = () -> Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gson = () -> Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
        Provider<Retrofit> retrofit = () -> Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        // getApiService() must return a SchedulerProvider or a subtype for this lambda to compile.
        Provider<SchedulerProvider> scheduler = () -> Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
        // From here on each provider builds its object once, on first get(), and returns it
        // afterwards, so provideCompositeDisposable runs at most once per component.
        Provider<CompositeDisposable> disposables = cached(module::provideCompositeDisposable);
        Provider<StoreApi> webService = cached(() -> module.provideStoresWebService(retrofit.get()));
        Provider<AddressRepository> location = cached(module::provideLocationProvider);
        Provider<BestDealsLocalSource> local = cached(() -> module.provideLocalSource(preferences.get(), prefsStore.get(), disposables.get()));
        Provider<BestDealsRemoteSource> remote = cached(() -> module.provideRemoteSource(preferences.get(), webService.get(), location.get(), gson.get()));
        // The first repository request builds the local and remote sources and, through them, the
        // web service and location provider.
        Provider<BestDealsRepository> repository = cached(() -> module.provideRepository(context.get(), local.get(), remote.get(), scheduler.get(), disposables.get()));
        this.viewModelFactoryProvider = cached(() -> module.providePresenter(repository.get(), disposables.get()));
    }

    private static <T> Provider<T> cached(Provider<T> provider) {
        // DoubleCheck locks around the first get(), so concurrent first calls still create one
        // instance.
        return DoubleCheck.provider(provider);
    }

    @Override
    public void onShopSeeAll(final BestDealsSeeAllFragment view) {
        // Every call passes the same cached factory, so repeated injections reuse one repository.
        view.setViewModelFactory(this.viewModelFactoryProvider.get());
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

        public ShopSeeAllListener build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerBestDealsComponent(new BestDealsModule(), appDependencies);
        }
    }
}
