package app.cancelorder.di;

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
import app.main.feature.cancelorder.viewmodel.CancelOrderViewModelFactory;

/**
 * Wires the cancel-order graph from AppDependencies and a CancelOrderModule. Instances come only
 * from builder(), because the constructor is private.
 */
public final class DaggerCancelOrderComponent implements CancelOrderViewAttacher {
    private i.a.a<Context> contextProvider;
    private i.a.a<o.l_2> apiServiceProvider;
    private i.a.a<HomeDeliveryApi> homeDeliveryApiProvider;
    private i.a.a<Gson> gsonProvider;
    private i.a.a<SharedPreferences> sharedPreferencesProvider;
    private i.a.a<CancelOrderRemote> cancelOrderRemoteProvider;
    private i.a.a<SchedulerProvider> schedulerProvider;
    private i.a.a<h.a.y.b> scheduler;
    private i.a.a<CancelOrderRepository> cancelOrderRepositoryProvider;
    private i.a.a<CancelOrderViewModelFactory> viewModelFactoryProvider;

    /**
     * Reads viewModelFactoryProvider on every attach and passes the result to
     * CancelOrderViewInjector.injectPresenter. The fragment is returned as given.
     */
    private CancelOrderBottomSheetFragment injectView(CancelOrderBottomSheetFragment cancelOrderBottomSheetFragment) {
        CancelOrderViewInjector.injectPresenter(cancelOrderBottomSheetFragment, viewModelFactoryProvider.get());
        return cancelOrderBottomSheetFragment;
    }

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

        public Builder appDependencies(AppDependencies appDependencies) {
            f.a.b.b(appDependencies);
            this.appDependencies = appDependencies;
            return this;
        }

        /**
         * No method sets cancelOrderModule, so build always creates a new CancelOrderModule.
         * appDependencies has no default and has to be supplied through appDependencies() before
         * build.
         */
        public CancelOrderViewAttacher build() {
            if (cancelOrderModule == null) {
                this.cancelOrderModule = new CancelOrderModule();
            }
            f.a.b.a(appDependencies, AppDependencies.class);
            return new DaggerCancelOrderComponent(cancelOrderModule, appDependencies);
        }
    }

    private DaggerCancelOrderComponent(CancelOrderModule cancelOrderModule, AppDependencies appDependencies) {

        initialize(cancelOrderModule, appDependencies);
    }

    /**
     * Order matters here. Each factory captures the provider fields as they are at create time, so
     * a field must be assigned before any line that passes it. Moving a line above its inputs
     * would pass null.
     */
    private void initialize(CancelOrderModule cancelOrderModule, AppDependencies appDependencies) {
        this.contextProvider = new ContextProvider(appDependencies);
        this.apiServiceProvider = new ApiServiceProvider(appDependencies);
        // Module-backed providers are wrapped with f.a.a.a. The AppDependencies adapters are used
        // directly.
        this.homeDeliveryApiProvider = f.a.a.a(ProvideApiFactory.create(cancelOrderModule, apiServiceProvider));
        this.gsonProvider = new GsonProvider(appDependencies);
        this.sharedPreferencesProvider = new SharedPrefsProvider(appDependencies);
        this.cancelOrderRemoteProvider = f.a.a.a(ProvideRepositoryFactory.create(cancelOrderModule, contextProvider, homeDeliveryApiProvider, gsonProvider, sharedPreferencesProvider));
        this.schedulerProvider = new SchedulerProviderSource(appDependencies);
        // This single field feeds both the repository and the view-model factory below, so both
        // receive their h.a.y.b from the same provider.
        this.scheduler = f.a.a.a(ProvideBusFactory.create(cancelOrderModule));
        this.cancelOrderRepositoryProvider = f.a.a.a(ProvidePresenterFactory.create(cancelOrderModule, contextProvider, cancelOrderRemoteProvider, schedulerProvider, scheduler));
        this.viewModelFactoryProvider = f.a.a.a(ProvideInteractorFactory.create(cancelOrderModule, cancelOrderRepositoryProvider, scheduler));
    }

    /**
     * Each adapter below forwards to one AppDependencies getter on every get() and passes the
     * result to f.a.b.c with a null-return message.
     */
    private static class ApiServiceProvider implements i.a.a<o.l_2> {
        private final AppDependencies appDependencies;

        ApiServiceProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public o.l_2 get() {
            o.l_2 apiService = appDependencies.getRetrofit();
            f.a.b.c(apiService, "Cannot return null from a non-@Nullable component method");
            return apiService;
        }
    }

    private static class GsonProvider implements i.a.a<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson gson = appDependencies.getGson();
            f.a.b.c(gson, "Cannot return null from a non-@Nullable component method");
            return gson;
        }
    }

    private static class ContextProvider implements i.a.a<Context> {
        private final AppDependencies appDependencies;

        ContextProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            Context context = appDependencies.getContext();
            f.a.b.c(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    private static class SchedulerProviderSource implements i.a.a<SchedulerProvider> {
        private final AppDependencies appDependencies;

        SchedulerProviderSource(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider schedulerProvider = appDependencies.getSchedulerProvider();
            f.a.b.c(schedulerProvider, "Cannot return null from a non-@Nullable component method");
            return schedulerProvider;
        }
    }

    private static class SharedPrefsProvider implements i.a.a<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = appDependencies.getPreferences();
            f.a.b.c(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }
}
