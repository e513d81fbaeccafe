/*
 * Builds the dependency graph for the offer bottom sheet from an AppDependencies instance and a
 * CartModule. builder() collects the AppDependencies, build() calls the private constructor, and
 * initialize wires the providers. Values taken from AppDependencies are re-read on every get.
 * Objects made by the module are wrapped in DoubleCheck, so each is created once per component and
 * then reused. onOfferSelected resolves the OffersViewModelFactory, which builds the chain of
 * repositories, API and CartRepository beneath it on first use, and injects it into the given
 * fragment.
 */
package app.offers.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.cart.AddressRepository;
import com.melvito.offers.exclusiveOfferBottomSheet.view.ExclusiveOfferBottomSheetFragment;
import com.melvito.offers.exclusiveOfferBottomSheet.view.ExclusiveOfferBottomSheetInjector;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.flashsale.cart.sheet.CartRepository;
import app.flashsale.cart.sheet.LocalDataSource;
import app.flashsale.cart.sheet.RemoteDataSource;
import app.offers.viewmodel.OffersViewModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class DaggerOfferComponent implements ExclusiveOfferClickListener {
    /**
     * Each provider field is assigned once in initialize and only read afterwards by
     * injectBottomSheet.
     */
    private Provider<Context> contextProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<LocalDataSource> offerLocalStore;

    private Provider<AddressRepository> offerLocalDataSource;

    private Provider<Retrofit> legacyOfferProvider;

    private Provider<HomeDeliveryApi> offerApi;

    private Provider<Gson> gsonProvider;

    private Provider<RemoteDataSource> offerRepository;

    private Provider<SchedulerProvider> trackerProvider;

    private Provider<io.reactivex.disposables.CompositeDisposable> disposables;

    private Provider<CartRepository> offerService;

    private Provider<OffersViewModelFactory> offerPresenter;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final CartModule cartModule, final AppDependencies appDependencies) {
        // Order matters: each create call captures the Provider objects passed in at that moment,
        // so every field must be assigned before a later line passes it, or null would be
        // captured.
        this.contextProvider = new ContextProvider(appDependencies);
        this.sharedPreferencesProvider = new SharedPreferencesProvider(appDependencies);
        // DoubleCheck.provider memoizes: the first get calls the factory and every later get
        // returns that same object, so the local store is built at most once per component.
        this.offerLocalStore = DoubleCheck.provider(ProvidesOfferLocalStoreFactory.create(cartModule, sharedPreferencesProvider));
        this.offerLocalDataSource = DoubleCheck.provider(ProvidesLocalDataSourceFactory.create(cartModule));
        this.legacyOfferProvider = new LegacyOfferProvider(appDependencies);
        this.offerApi = DoubleCheck.provider(ProvidesOfferApiFactory.create(cartModule, legacyOfferProvider));
        this.gsonProvider = new GsonProvider(appDependencies);
        // Of the four inputs, the local data source and API are scoped while SharedPreferences and
        // Gson are re-read from AppDependencies, but since offerRepository is itself scoped, those
        // reads happen on its single first get.
        this.offerRepository = DoubleCheck.provider(ProvidesOfferRepositoryFactory.create(cartModule, offerLocalDataSource, sharedPreferencesProvider, offerApi, gsonProvider));
        this.trackerProvider = new TrackerProvider(appDependencies);
        // Scoped once, so offerService and offerPresenter share the same io.reactivex.disposables.CompositeDisposable instance.
        this.disposables = DoubleCheck.provider(ProvidesCompositeDisposableFactory.create(cartModule));
        this.offerService = DoubleCheck.provider(ProvidesOfferServiceFactory.create(cartModule, contextProvider, offerLocalStore, offerRepository, trackerProvider, disposables));
        // Resolving this provider the first time pulls the whole chain, from offerService down to
        // the Retrofit lookup.
        this.offerPresenter = DoubleCheck.provider(ProvidesOfferPresenterFactory.create(cartModule, offerService, disposables));
    }

    private ExclusiveOfferBottomSheetFragment injectBottomSheet(ExclusiveOfferBottomSheetFragment instance) {
        // offerPresenter is scoped, so every fragment injected by this component receives the same
        // OffersViewModelFactory.
        ExclusiveOfferBottomSheetInjector.inject(instance, offerPresenter.get());
        return instance;
    }

    @Override
    public void onOfferSelected(ExclusiveOfferBottomSheetFragment fragment) {
        // The returned instance is ignored; injection works by mutating the fragment passed in.
        injectBottomSheet(fragment);
    }

    private DaggerOfferComponent(CartModule cartModule, AppDependencies appDependencies) {

        initialize(cartModule, appDependencies);
    }

    public static final class Builder {
        private CartModule cartModule;

        private AppDependencies appComponent;

        private Builder() {
        }

        public ExclusiveOfferClickListener build() {
            // Builder has no method that sets cartModule, so a new CartModule is created here on
            // each build.
            if (cartModule == null) {
                this.cartModule = new CartModule();
            }
            // appComponent has no default: build throws IllegalStateException if appComponent(...)
            // was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new DaggerOfferComponent(cartModule, appComponent);
        }

        public Builder appComponent(AppDependencies appComponent) {
            // A null argument throws NullPointerException here immediately, rather than being
            // deferred to build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * These five nested providers are unscoped adapters: each get calls the matching
     * AppDependencies getter again and throws NullPointerException if it returns null.
     */
    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies appComponent;

        ContextProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies appComponent;

        SharedPreferencesProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LegacyOfferProvider implements Provider<Retrofit> {
        private final AppDependencies appComponent;

        LegacyOfferProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appComponent;

        GsonProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class TrackerProvider implements Provider<SchedulerProvider> {
        private final AppDependencies appComponent;

        TrackerProvider(AppDependencies appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SchedulerProvider get() {
            // The SchedulerProvider is taken from getApiService().
            return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
