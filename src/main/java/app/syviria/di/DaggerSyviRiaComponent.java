/*
 * Builds the SyviRia dependency graph and hands a CartViewModelFactory to SyviRiaFragment. The
 * builder checks that AppDependencies was given, and the constructor wires every provider once in
 * initialize. When inject later pulls the factory, its first use creates the disposable, the data
 * sources, the API and the repository beneath it. The wrappers over AppDependencies return
 * whatever it holds and reject null on each call.
 */
package app.syviria.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.cart.data3.CartLocalDataSource;
import app.cart.data3.CartRemoteDataSource;
import app.cart.data3.CartRepository;
import app.cart.viewmodel.CartViewModelFactory;

import com.google.gson.Gson;
import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.homedelivery.syviRia.view.SyviRiaFragment;
import com.symelor.homedelivery.syviRia.view.SyviRiaInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires SyviRiaFragment. App-level objects come straight from AppDependencies on every
 * request. The CompositeDisposable, the data sources, the repository and the view model factory
 * are each cached once per component.
 */
public final class DaggerSyviRiaComponent implements SyviRiaComponent {

    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Holds the PreferenceChangeNotifier from AppDependencies.getPrefsStore and feeds only the
     * local data source.
     */
    private Provider<PreferenceChangeNotifier> networkUtilsProvider;

    private Provider<CompositeDisposable> disposableProvider;

    private Provider<CartLocalDataSource> localDataSourceProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Cached API. The Retrofit behind it is fetched once, on this provider's first get(), because
     * retrofitProvider itself is not cached.
     */
    private Provider<HomeDeliveryApi> apiServiceProvider;

    private Provider<Gson> gsonProvider;

    private Provider<CartRemoteDataSource> productRepositoryProvider;

    /**
     * Holds the SchedulerProvider that AppDependencies.getApiService returns and feeds only the
     * repository.
     */
    private Provider<SchedulerProvider> userProvider;

    private Provider<CartRepository> interactorProvider;

    /**
     * The only provider that inject reads, so every other cached object in this component is built
     * through it.
     */
    private Provider<CartViewModelFactory> presenterProvider;

    /**
     * Private, so instances come only from the builder, which guarantees a non-null module and
     * AppDependencies.
     */
    private DaggerSyviRiaComponent(CartModule productFilterModule, AppDependencies appComponent) {
        initialize(productFilterModule, appComponent);
    }

    public static DaggerSyviRiaComponentBuilder builder() {
        return new DaggerSyviRiaComponentBuilder();
    }

    /**
     * Order matters: each provider receives its inputs at construction, so it must be created
     * before any provider that consumes it. Otherwise the consumer holds null and fails on its
     * first get(). The single cached disposableProvider goes to the local data source, the
     * interactor and the presenter, so all three share one CompositeDisposable.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CartModule productFilterModule, final AppDependencies appComponent) {
        this.contextProvider = new ContextProvider(appComponent);
        this.sharedPreferencesProvider = new SharedPreferencesProvider(appComponent);
        this.networkUtilsProvider = new NetworkUtilsProvider(appComponent);
        // With DoubleCheck, the first get() creates the value and every later get() returns it,
        // and racing threads do not create it twice.
        this.disposableProvider = DoubleCheck.provider(CompositeDisposableProvider.create(productFilterModule));
        this.localDataSourceProvider =
                DoubleCheck.provider(
                        LocalDataSourceProvider.create(
                                productFilterModule,
                                sharedPreferencesProvider,
                                networkUtilsProvider,
                                disposableProvider));
        this.retrofitProvider = new RetrofitProvider(appComponent);
        this.apiServiceProvider =
                DoubleCheck.provider(ApiServiceProvider.create(productFilterModule, retrofitProvider));
        this.gsonProvider = new GsonProvider(appComponent);
        // Takes the same SharedPreferences source as the local data source, plus the cached API
        // and Gson.
        this.productRepositoryProvider =
                DoubleCheck.provider(
                        ProductRepositoryProvider.create(
                                productFilterModule, sharedPreferencesProvider, apiServiceProvider, gsonProvider));
        this.userProvider = new UserSessionProvider(appComponent);
        // The repository is built from five inputs. The context and the scheduler are read fresh
        // from AppDependencies, while the two data sources and the disposable are the cached ones.
        this.interactorProvider =
                DoubleCheck.provider(
                        InteractorProvider.create(
                                productFilterModule,
                                contextProvider,
                                localDataSourceProvider,
                                productRepositoryProvider,
                                userProvider,
                                disposableProvider));
        this.presenterProvider =
                DoubleCheck.provider(
                        ProductPresenterProvider.create(
                                productFilterModule, interactorProvider, disposableProvider));
    }

    private SyviRiaFragment injectView(SyviRiaFragment syviRiaFragment) {
        // The first call builds the cached chain in this order: the disposable (requested by the
        // local data source), the local data source, the API, the remote data source, the
        // repository and then the factory. Later inject calls on this component pass that same
        // factory to each fragment, and a new component builds new instances.
        SyviRiaInjector.setSyviRiaPresenter(syviRiaFragment,presenterProvider.get());
        return syviRiaFragment;
    }

    @Override
    public void inject(SyviRiaFragment syviRiaFragment) {
        // The sole entry point for the fragment: it returns nothing and sets the factory through
        // SyviRiaInjector.
        injectView(syviRiaFragment);
    }

    /**
     * Collects the inputs for one component. appComponent must be set before build.
     */
    public static final class DaggerSyviRiaComponentBuilder {

        /**
         * Stays null until build, which then supplies a new CartModule.
         */
        private CartModule productFilterModule$app_homeDeliveryDebug;

        private AppDependencies appComponent;

        private DaggerSyviRiaComponentBuilder() {}

        public SyviRiaComponent build() {
            if (productFilterModule$app_homeDeliveryDebug == null) {
                productFilterModule$app_homeDeliveryDebug = new CartModule();
            }
            // Throws if appComponent(...) was never called, so no component starts without
            // AppDependencies.
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new DaggerSyviRiaComponent(
                    productFilterModule$app_homeDeliveryDebug, appComponent);
        }

        public DaggerSyviRiaComponentBuilder appComponent(AppDependencies appComponent) {
            // A null argument throws a NullPointerException at once, so build never sees a null
            // that was set explicitly.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * This wrapper and the five below it throw a NullPointerException when AppDependencies returns
     * null, so a missing app-level object surfaces on the first get() that needs it.
     */
    private static class ContextProvider implements Provider<Context> {

        private final AppDependencies appComponent;

        ContextProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            Context context = appComponent.getContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class SharedPreferencesProvider implements Provider<SharedPreferences> {

        private final AppDependencies appComponent;

        SharedPreferencesProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences sharedPreferences = appComponent.getPreferences();
            Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
            return sharedPreferences;
        }
    }

    private static class NetworkUtilsProvider implements Provider<PreferenceChangeNotifier> {

        private final AppDependencies appComponent;

        NetworkUtilsProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferenceChangeNotifier get() {
            PreferenceChangeNotifier preferenceChangeNotifier = appComponent.getPrefsStore();
            Preconditions.checkNotNull(preferenceChangeNotifier, "Cannot return null from a non-@Nullable component method");
            return preferenceChangeNotifier;
        }
    }

    private static class RetrofitProvider implements Provider<Retrofit> {

        private final AppDependencies appComponent;

        RetrofitProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            // Called only when apiServiceProvider first builds the API, because that provider is
            // cached.
            Retrofit retrofit = appComponent.getRetrofit();
            Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable component method");
            return retrofit;
        }
    }

    private static class GsonProvider implements Provider<Gson> {

        private final AppDependencies appComponent;

        GsonProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            Gson gson = appComponent.getGson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class UserSessionProvider implements Provider<SchedulerProvider> {

        private final AppDependencies appComponent;

        UserSessionProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider userSession = appComponent.getApiService();
            Preconditions.checkNotNull(userSession, "Cannot return null from a non-@Nullable component method");
            return userSession;
        }
    }
}
