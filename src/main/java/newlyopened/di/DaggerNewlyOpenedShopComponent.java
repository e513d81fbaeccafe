/*
 * Sets up a chain of providers in the constructor but builds nothing until inject asks for the
 * view-model factory. That first get() pulls the repository, which pulls the local and remote
 * sources, the web service, the address provider and the values read from AppDependencies, each
 * made by the module. Module results are memoized per component, so every later inject hands out
 * the same factory and the same objects beneath it. A null from an AppDependencies getter surfaces
 * as a NullPointerException at that first inject, not at build.
 */
package newlyopened.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import newlyopened.data.LocalDataSource;
import newlyopened.data.NewlyOpenedShopRepository;
import newlyopened.data.RemoteDataSource;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.stores.offers.viewmodel2.OffersViewModelFactory;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.newlyOpenedShopSeeAll.view.NewlyOpenedShopSeeAllFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Builds the newly-opened see-all graph from an AppDependencies and a NewlyOpenedShopModule and injects it
 * into NewlyOpenedShopSeeAllFragment. One CompositeDisposable is shared by the repository, the local
 * source and the view-model factory of one component.
 */
public final class DaggerNewlyOpenedShopComponent implements NewlyOpenedShopComponent {
    /**
     * The only provider kept as a field; the rest stay reachable solely through the lambdas it
     * captures.
     */
    private Provider<OffersViewModelFactory> viewModelFactoryProvider;

    private DaggerNewlyOpenedShopComponent(final NewlyOpenedShopModule module, final AppDependencies appDependencies) {
        // Plain, uncached providers: each get() calls the getter again. getPreferences() is read
        // by both local and remote, so it runs twice per component, once per cached consumer.
        Provider<Context> context = () -> Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        Provider<SharedPreferences> preferences = () -> Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
        Provider<PreferenceChangeNotifier> prefsStore = () -> Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
        Provider<Gson> gson = () -> Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
        Provider<Retrofit> retrofit = () -> Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        Provider<SchedulerProvider> scheduler = () -> Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
        // Declared before its consumers because each lambda can capture only locals declared
        // earlier; this single cached instance reaches local, repository and the factory alike.
        Provider<CompositeDisposable> disposables = cached(module::provideCompositeDisposable);
        Provider<StoreApi> webService = cached(() -> module.provideStoresWebService(retrofit.get()));
        Provider<AddressRepository> location = cached(module::provideLocationProvider);
        Provider<LocalDataSource> local = cached(() -> module.provideLocalDataSource(preferences.get(), prefsStore.get(), disposables.get()));
        Provider<RemoteDataSource> remote = cached(() -> module.provideRemoteDataSource(preferences.get(), webService.get(), location.get(), gson.get()));
        Provider<NewlyOpenedShopRepository> repository = cached(() -> module.provideRepository(context.get(), local.get(), remote.get(), scheduler.get(), disposables.get()));
        this.viewModelFactoryProvider = cached(() -> module.provideUseCase(repository.get(), disposables.get()));
    }

    /**
     * DoubleCheck.provider runs the wrapped provider on the first get() under a lock and returns
     * that same result afterwards, even when threads race.
     */
    private static <T> Provider<T> cached(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    @Override
    public void inject(final NewlyOpenedShopSeeAllFragment view) {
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

        public NewlyOpenedShopComponent build() {
            // Throws IllegalStateException if appDependencies() was never called.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            // A fresh module and component per build, so two builds yield two separate graphs with
            // two CompositeDisposables.
            return new DaggerNewlyOpenedShopComponent(new NewlyOpenedShopModule(), appDependencies);
        }
    }
}
