/*
 * Wires the cancel-order bottom sheet to its object graph. Builder collects an AppDependencies,
 * build adds a default CancelOrderModule, and the private constructor runs initialize, which links
 * adapter providers over AppDependencies to module factories in dependency order. attach then
 * passes the fragment to CancelOrderViewInjector along with the SupportViewModelFactory at the end
 * of that chain. Every module-backed provider is memoized by DoubleCheck. As a result, one
 * component instance yields a single HomeDeliveryApi, CancelOrderRemote, CompositeDisposable,
 * CancelOrderRepository and view-model factory, created lazily on the first attach and reused by
 * every later attach.
 */
package app.cancelorder.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.homedelivery.cancelOrder.view.CancelOrderBottomSheetFragment;
import com.symelor.homedelivery.cancelOrder.view.CancelOrderViewInjector;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.cancelorder.data.CancelOrderRemote;
import app.cancelorder.data.CancelOrderRepository;
import app.support.viewmodel.SupportViewModelFactory;

/**
 * The provider fields are assigned only in initialize, and only the private constructor calls it.
 * An instance returned by Builder.build is therefore fully wired before attach can be called.
 */
public final class DaggerCancelOrderComponent implements CancelOrderViewAttacher {
    private Provider<Context> contextProvider;
    private Provider<Retrofit> apiServiceProvider;
    private Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<CancelOrderRemote> cancelOrderRemoteProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<CompositeDisposable> busProvider;
    private Provider<CancelOrderRepository> cancelOrderRepositoryProvider;
    private Provider<SupportViewModelFactory> viewModelFactoryProvider;

    /**
     * The first call of viewModelFactoryProvider.get() builds the whole chain: Retrofit into
     * HomeDeliveryApi, then CancelOrderRemote, then CancelOrderRepository with the bus, then the
     * factory. Later calls return the cached factory, so two fragments attached through the same
     * component share one SupportViewModelFactory.
     */
    private CancelOrderBottomSheetFragment injectView(CancelOrderBottomSheetFragment cancelOrderBottomSheetFragment) {
        CancelOrderViewInjector.injectPresenter(cancelOrderBottomSheetFragment, viewModelFactoryProvider.get());
        return cancelOrderBottomSheetFragment;
    }

    /**
     * Chain appComponent(...) and then build(); build fails when no AppDependencies was supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void attach(CancelOrderBottomSheetFragment fragment) {
        injectView(fragment);
    }

    public static final class Builder {
        private CancelOrderModule cancelOrderModule;
        private AppDependencies appDependencies;

        private Builder() {
        }

        /**
         * A null is rejected here at once, so it never reaches build. Calling this twice keeps the
         * last value.
         */
        public Builder appComponent(AppDependencies appDependencies) {
            Preconditions.checkNotNull(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }

        /**
         * No method sets cancelOrderModule, so build always creates a new CancelOrderModule.
         * appDependencies has no default and has to be supplied through appComponent() before
         * build.
         */
        public CancelOrderViewAttacher build() {
            if (cancelOrderModule == null) {
                this.cancelOrderModule = new CancelOrderModule();
            }
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerCancelOrderComponent(cancelOrderModule, appDependencies);
        }
    }

    private DaggerCancelOrderComponent(CancelOrderModule cancelOrderModule, AppDependencies appDependencies) {

        initialize(cancelOrderModule, appDependencies);
    }

    /**
     * Order matters because each create call captures the current value of the provider fields
     * passed to it. For example, homeDeliveryApiProvider needs apiServiceProvider assigned first;
     * otherwise the factory would hold null and fail on the first attach.
     */
    private void initialize(CancelOrderModule cancelOrderModule, AppDependencies appDependencies) {
        this.contextProvider = new ContextProvider(appDependencies);
        this.apiServiceProvider = new ApiServiceProvider(appDependencies);
        // Module-backed providers are wrapped with DoubleCheck.provider. The AppDependencies adapters are used
        // directly.
        this.homeDeliveryApiProvider = DoubleCheck.provider(ProvideApiFactory.create(cancelOrderModule, apiServiceProvider));
        this.gsonProvider = new GsonProvider(appDependencies);
        this.sharedPreferencesProvider = new SharedPrefsProvider(appDependencies);
        // Arguments go in the order ProvideRepositoryFactory.create expects: context, API, Gson,
        // preferences. Only Provider references are passed, so nothing is resolved yet.
        this.cancelOrderRemoteProvider = DoubleCheck.provider(ProvideRepositoryFactory.create(cancelOrderModule, contextProvider, homeDeliveryApiProvider, gsonProvider, sharedPreferencesProvider));
        this.schedulerProvider = new SchedulerProviderSource(appDependencies);
        // This single field feeds both the repository and the view-model factory below, so both
        // receive their CompositeDisposable from the same provider.
        this.busProvider = DoubleCheck.provider(ProvideBusFactory.create(cancelOrderModule));
        // Receives the memoized remote provider, so the repository is built with this component's
        // single CancelOrderRemote.
        this.cancelOrderRepositoryProvider = DoubleCheck.provider(ProvidePresenterFactory.create(cancelOrderModule, contextProvider, cancelOrderRemoteProvider, schedulerProvider, busProvider));
        // Last link in the chain and the only provider injectView reads. Because it is memoized,
        // its first get() also fixes the repository and bus it was built with.
        this.viewModelFactoryProvider = DoubleCheck.provider(ProvideInteractorFactory.create(cancelOrderModule, cancelOrderRepositoryProvider, busProvider));
    }

    /**
     * Each adapter below forwards to one AppDependencies getter on every get() and passes the
     * result to Preconditions.checkNotNull with a null-return message.
     */
    private static class ApiServiceProvider implements Provider<Retrofit> {
        private final AppDependencies appDependencies;

        ApiServiceProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Retrofit get() {
            Retrofit apiService = appDependencies.getRetrofit();
            Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
            return apiService;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = appDependencies.getGson();
            Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    /**
     * This adapter is not memoized. On the first attach, getContext() runs twice, once for the
     * CancelOrderRemote and once for the CancelOrderRepository, since both factories read
     * contextProvider; later attaches do not read it.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies appDependencies;

        ContextProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            Context context = appDependencies.getContext();
            Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class SchedulerProviderSource implements Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        SchedulerProviderSource(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            // The SchedulerProvider is taken from AppDependencies.getApiService().
            SchedulerProvider schedulerProvider = appDependencies.getApiService();
            Preconditions.checkNotNull(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    private static class SharedPrefsProvider implements Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = appDependencies.getPreferences();
            Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }
}
