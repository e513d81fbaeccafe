/*
 * Gives the search results fragment a view model factory, a scheduler provider and the shared
 * preferences, all derived from one AppDependencies. initialize() turns each needed
 * AppDependencies getter into a null-checked provider, then stacks scoped providers on top of
 * them: the HomeDeliveryApi made by Retrofit, a remote and a local data source, a
 * SearchCartRepository on both, and the factory. onResultSelected() is the one entry point, and
 * its first call builds the scoped chain.
 */
package app.member.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchFragment;
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchViewModelFactory;

import app.cart.data5.CartRepository;
import app.cart.data5.HomeDeliveryRepository;
import app.cart.data5.LocalDataSource;
import app.cart.data5.RemoteDataSource;
import app.cart.data5.SearchCartRepository;
import app.cart.data5.SharedPrefsLocalDataSource;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;

/**
 * Wires the product search results graph from AppDependencies: the search repository (remote on
 * HomeDeliveryApi, local on the shared preferences) behind an ElasticSearchViewModelFactory.
 * Instances come only from builder(), because the constructor is private.
 */
public final class DaggerElasticSearchComponent implements MemberSearchListener {
    /**
     * Unscoped, like the six below it; each get() asks AppDependencies again.
     */
    private Provider<Context> contextProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<PreferenceChangeNotifier> preferenceChangeNotifierProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;
    private Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private Provider<RemoteDataSource> remoteDataSourceProvider;
    private Provider<LocalDataSource> localDataSourceProvider;
    private Provider<HomeDeliveryRepository> repositoryProvider;
    private Provider<ElasticSearchViewModelFactory> viewModelFactoryProvider;

    /** One instance per component, made on first get(). */
    private static <T> Provider<T> scoped(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void onResultSelected(ElasticSearchFragment fragment) {
        // The first call builds and caches the factory chain; the scheduler and the preferences
        // are read from AppDependencies on every call.
        fragment.setVmf(viewModelFactoryProvider.get());
        fragment.setScheduler(schedulerProvider.get());
        fragment.setSharedPreferences(sharedPreferencesProvider.get());
    }

    public static final class Builder {
        private AppDependencies appDependencies;

        private Builder() {
        }

        public Builder appComponent(AppDependencies appDependencies) {
            // A null argument throws NullPointerException here, before build() is reached.
            Preconditions.checkNotNull(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }

        /**
         * appDependencies has no default and has to be supplied through appComponent() before build.
         */
        public MemberSearchListener build() {
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerElasticSearchComponent(appDependencies);
        }
    }

    private DaggerElasticSearchComponent(AppDependencies appDependencies) {
        initialize(appDependencies);
    }

    /**
     * Order matters: each provider captures the ones above it. The component's own pieces are
     * scoped (one per component) through DoubleCheck; the AppDependencies getters are read on
     * every get().
     */
    private void initialize(final AppDependencies appDependencies) {
        // If the getter returns null, get() throws NullPointerException with this message; the
        // check runs at each get(), not when the component is built.
        this.contextProvider = () -> Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        this.retrofitProvider = () -> Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        this.sharedPreferencesProvider = () -> Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
        this.gsonProvider = () -> Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
        // Read from getApiService() and passed on wherever a SchedulerProvider is needed: the
        // repository, the factory and the fragment.
        this.schedulerProvider = () -> Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
        this.preferenceChangeNotifierProvider = () -> Preconditions.checkNotNull(appDependencies.getPrefsStore(), "Cannot return null from a non-@Nullable component method");
        // Read from getDeviceInfo() and used only by the view model factory.
        this.remoteConfigProvider = () -> Preconditions.checkNotNull(appDependencies.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        // The repository and the view-model factory share this one CompositeDisposable.
        this.compositeDisposableProvider = scoped(CompositeDisposable::new);
        // Retrofit creates the API implementation once per component; both cart repositories below
        // share it.
        this.homeDeliveryApiProvider = scoped(() -> retrofitProvider.get().create(HomeDeliveryApi.class));
        // A CartRepository from app.cart.data5 serves as the remote data source;
        // AddressRepository.INSTANCE is one shared object, not a provider.
        this.remoteDataSourceProvider = scoped(() -> new CartRepository(
                sharedPreferencesProvider.get(), AddressRepository.INSTANCE, homeDeliveryApiProvider.get(), gsonProvider.get()));
        this.localDataSourceProvider = scoped(() -> new SharedPrefsLocalDataSource(
                sharedPreferencesProvider.get(), preferenceChangeNotifierProvider.get(), compositeDisposableProvider.get()));
        this.repositoryProvider = scoped(() -> new SearchCartRepository(
                contextProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(),
                schedulerProvider.get(), compositeDisposableProvider.get()));
        // The CartRepository2 is made inside this lambda, so there is one per component along with
        // the factory, and it is not shared with the repository above.
        this.viewModelFactoryProvider = scoped(() -> new ElasticSearchViewModelFactory(
                repositoryProvider.get(),
                new app.cart.data8.CartRepository2(sharedPreferencesProvider.get(), AddressRepository.INSTANCE, homeDeliveryApiProvider.get(), gsonProvider.get()),
                schedulerProvider.get(), remoteConfigProvider.get(), compositeDisposableProvider.get()));
    }
}
