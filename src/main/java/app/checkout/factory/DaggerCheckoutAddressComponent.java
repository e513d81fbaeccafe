/*
 * Assembles the checkout address-selection object graph and injects its view-model factory into
 * AddressSelectionFragment. The Builder takes a required AppDependencies and an optional
 * AddressModule, and the constructor runs initialize once to wire the providers into a chain.
 * Retrofit feeds the two web APIs; those, preferences and Gson feed the AddressRemote; that, a
 * scheduler and a CompositeDisposable feed the AddressRepository; and the repository plus the same
 * disposable feed the view-model factory. Providers wrapped in DoubleCheck keep the first value
 * they build, while those reading appComponent ask it again on every get().
 */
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

import retrofit2.Retrofit;
/**
 * Each field holds a provider, not a value. Nothing is built until inject pulls on
 * viewModelFactoryProvider, which pulls the rest of the chain in turn.
 */
public final class DaggerCheckoutAddressComponent implements AddressComponent {
    private javax.inject.Provider<HomeDeliveryApi> homeDeliveryApiProvider;
    private javax.inject.Provider<LocationApi> locationApiProvider;
    private javax.inject.Provider<AddressRemote> addressRemoteProvider;
    private javax.inject.Provider<Retrofit> retrofitProvider;
    private javax.inject.Provider<Gson> gsonProvider;
    private javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> busProvider;
    private javax.inject.Provider<SharedPreferences> preferencesProvider;
    private javax.inject.Provider<AddressSelectionViewModelFactory> viewModelFactoryProvider;
    private javax.inject.Provider<AddressRepository> addressRepositoryProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() call captures the provider references as they are at that
     * moment. A provider must therefore be assigned before any factory that takes it. For example,
     * both web services, preferences and Gson all come before the address remote. Moving one later
     * would hand that factory null.
     */
    private void initialize(final AddressModule addressModule, final AppDependencies appComponent) {
        // Both web services are built from one shared provider.
        this.retrofitProvider = new javax.inject.Provider<Retrofit>() {
            @Override
            public Retrofit get() {
                // Each get() calls getRetrofit() again. A null result throws NullPointerException
                // with this message instead of reaching the factories.
                return dagger.internal.Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck caches the first HomeDeliveryApi, so one instance serves this component even
        // though the Retrofit provider under it is uncached.
        this.homeDeliveryApiProvider = dagger.internal.DoubleCheck.provider(ProvidesCacheFactory.create(addressModule, this.retrofitProvider));
        this.locationApiProvider = dagger.internal.DoubleCheck.provider(ProvidesDataStoreFactory.create(addressModule, this.retrofitProvider));
        this.preferencesProvider = new javax.inject.Provider<SharedPreferences>() {
            @Override
            public SharedPreferences get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new javax.inject.Provider<Gson>() {
            @Override
            public Gson get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The only consumer of both APIs, preferences and Gson. It is cached, so the remote is
        // built once per component.
        this.addressRemoteProvider = dagger.internal.DoubleCheck.provider(ProvidesAddressRepositoryFactory.create(addressModule, this.homeDeliveryApiProvider, this.locationApiProvider, this.preferencesProvider, this.gsonProvider));
        this.schedulerProvider = new javax.inject.Provider<SchedulerProvider>() {
            @Override
            public SchedulerProvider get() {
                // The SchedulerProvider is read from appComponent.getApiService().
                return dagger.internal.Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This one provider object is handed to both the use-case and presenter factories below.
        // busProvider is only another reference to it.
        javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider = dagger.internal.DoubleCheck.provider(ProvidesResourceFactory.create(addressModule));
        // Because this provider is DoubleCheck-wrapped, the repository and the view-model factory
        // receive the same CompositeDisposable instance.
        this.busProvider = disposableProvider;
        this.addressRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvidesAddressUseCaseFactory.create(addressModule, this.addressRemoteProvider, this.schedulerProvider, disposableProvider));
        // After its first get(), later inject calls reuse the cached factory, so every fragment
        // injected by one component shares it.
        this.viewModelFactoryProvider = dagger.internal.DoubleCheck.provider(ProvidesCheckoutPresenterFactory.create(addressModule, this.addressRepositoryProvider, this.busProvider));
    }

    private AddressSelectionFragment injectMembers(AddressSelectionFragment instance) {
        // Only the view-model factory field is written. Each inject call fetches it from
        // viewModelFactoryProvider again.
        CheckoutAddressInjector.injectPresenter(instance, this.viewModelFactoryProvider.get());
        return instance;
    }

    @Override
    public void inject(AddressSelectionFragment fragment) {
        // The returned instance is dropped, because the fragment is changed in place.
        injectMembers(fragment);
    }

    public static final class Builder {
        private AddressModule module;
        private AppDependencies component;

        /**
         * A missing module is replaced with a fresh AddressModule, so only the app component must
         * be supplied.
         */
        public AddressComponent build() {
            if (this.module == null) {
                this.module = new AddressModule();
            }
            // Throws when appComponent(...) was never called, before any provider is built.
            dagger.internal.Preconditions.checkBuilderRequirement(this.component, AppDependencies.class);
            return new DaggerCheckoutAddressComponent(this.module, this.component);
        }

        public Builder appComponent(AppDependencies appComponent) {
            // A null argument throws here at once, not later at build().
            this.component = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        private Builder() {
        }
    }

    /**
     * Private, so the Builder is the only way to create a component. initialize runs once, so
     * cached values live as long as this component.
     */
    private DaggerCheckoutAddressComponent(AddressModule addressModule, AppDependencies appComponent) {
        initialize(addressModule, appComponent);
    }
}
