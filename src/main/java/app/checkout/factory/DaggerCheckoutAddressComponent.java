package app.checkout.factory;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.symelor.address.checkoutAddress.view.AddressSelectionFragment;
import com.symelor.address.checkoutAddress.view.CheckoutAddressInjector;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.location.api.LocationApi;

import address.selection.viewmodel.AddressSelectionViewModelFactory;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;

import checkout.address.data.AddressRemote;
import checkout.address.data.AddressRepository;

import o.l_2;

/**
 * Only AddressSelectionFragment can be injected here. The whole provider graph is wired once, in
 * the constructor.
 */
public final class DaggerCheckoutAddressComponent implements AddressComponent {
    private i.a.a<HomeDeliveryApi> cacheProvider;
    private i.a.a<LocationApi> dataStoreProvider;
    private i.a.a<AddressRemote> addressRepositoryProvider;
    private i.a.a<l_2> dataSourceProvider;
    private i.a.a<Gson> gsonProvider;
    private i.a.a<SchedulerProvider> networkProvider;
    private i.a.a<h.a.y.b> schedulerProvider;
    private i.a.a<SharedPreferences> preferencesProvider;
    private i.a.a<AddressSelectionViewModelFactory> presenterProvider;
    private i.a.a<AddressRepository> useCaseProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() call captures the provider references as they are at that
     * moment. A provider must therefore be assigned before any factory that takes it. For example,
     * cache, data store, preferences and Gson all come before the address remote. Moving one later
     * would hand that factory null.
     */
    private void initialize(final AddressModule addressModule, final AppDependencies appComponent) {
        // Both web services are built from one shared provider.
        this.dataSourceProvider = new i.a.a<l_2>() {
            @Override
            public l_2 get() {
                // This anonymous provider asks appComponent again on every get().
                return f.a.b.c(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.cacheProvider = f.a.a.a(ProvidesCacheFactory.create(addressModule, this.dataSourceProvider));
        this.dataStoreProvider = f.a.a.a(ProvidesDataStoreFactory.create(addressModule, this.dataSourceProvider));
        this.preferencesProvider = new i.a.a<SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return f.a.b.c(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new i.a.a<Gson>() {
            @Override
            public Gson get() {
                return f.a.b.c(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.addressRepositoryProvider = f.a.a.a(ProvidesAddressRepositoryFactory.create(addressModule, this.cacheProvider, this.dataStoreProvider, this.preferencesProvider, this.gsonProvider));
        this.networkProvider = new i.a.a<SchedulerProvider>() {
            @Override
            public SchedulerProvider get() {
                return f.a.b.c(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This one provider object is handed to both the use-case and presenter factories below.
        // schedulerProvider is only another reference to it.
        i.a.a<h.a.y.b> disposableProvider = f.a.a.a(ProvidesResourceFactory.create(addressModule));
        this.schedulerProvider = disposableProvider;
        this.useCaseProvider = f.a.a.a(ProvidesAddressUseCaseFactory.create(addressModule, this.addressRepositoryProvider, this.networkProvider, disposableProvider));
        this.presenterProvider = f.a.a.a(ProvidesCheckoutPresenterFactory.create(addressModule, this.useCaseProvider, this.schedulerProvider));
    }

    private AddressSelectionFragment injectMembers(AddressSelectionFragment instance) {
        // Only the view-model factory field is written. Each inject call fetches it from
        // presenterProvider again.
        CheckoutAddressInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(AddressSelectionFragment fragment) {
        injectMembers(fragment);
    }

    public static final class Builder {
        private AddressModule module;
        private AppDependencies component;

        /**
         * AddressModule is optional and defaults to a new instance. The app dependencies have no
         * default here and must be supplied through appComponent().
         */
        public AddressComponent build() {
            if (this.module == null) {
                this.module = new AddressModule();
            }
            f.a.b.a(this.component, AppDependencies.class);
            return new DaggerCheckoutAddressComponent(this.module, this.component);
        }

        public Builder appComponent(AppDependencies appComponent) {
            this.component = f.a.b.b(appComponent);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private DaggerCheckoutAddressComponent(AddressModule addressModule, AppDependencies appComponent) {
        initialize(addressModule, appComponent);
    }
}
