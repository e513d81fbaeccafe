/*
 * Builds one CreateReviewViewModelFactory for a StoreOffersFragment from an AppDependencies
 * instance and an OffersModule. initialize wires Provider objects in dependency order. Four
 * uncached adapters read Retrofit, Gson, SharedPreferences and SchedulerProvider from
 * AppDependencies, and every module-backed factory is wrapped in DoubleCheck so it is built once
 * per component. Nothing is constructed until onViewState asks for the presenter. That request
 * pulls StoreApi, OffersRemoteSource, OffersRepository and CompositeDisposable in turn and injects
 * the result. Instances come only from Builder, which requires AppDependencies before build.
 */
package app.offers.di3;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import app.stores.offers.data.OffersRemoteSource;
import app.stores.offers.data.OffersRepository;
import stores.review.create.viewmodel.CreateReviewViewModelFactory;
import com.symelor.data.store.api.StoreApi;
import com.symelor.stores.offers.view.StoreOffersFragment;
import com.symelor.stores.offers.view.StoreOffersFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class OffersComponent implements OffersListener {
    /**
     * Each field is assigned once in initialize and never reassigned; later steps of initialize
     * read these fields, so a factory keeps whichever Provider object the field held when that
     * factory was created.
     */
    private Provider<Retrofit> apiProvider;
    private Provider<StoreApi> dataSourceProvider;
    private Provider<Gson> gsonProvider;
    private Provider<SharedPreferences> sharedPrefsProvider;
    private Provider<OffersRemoteSource> repositoryProvider;
    private Provider<SchedulerProvider> networkInfoProvider;
    /**
     * Cached, so the OffersRepository and the CreateReviewViewModelFactory built after it receive
     * the same CompositeDisposable.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private Provider<OffersRepository> useCaseProvider;
    private Provider<CreateReviewViewModelFactory> presenterProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final OffersModule offersModuleParam, final AppDependencies appDependencies) {
        // The order of these assignments follows the dependency graph: each factory captures a
        // field's current Provider, so moving a line above the one that fills its input would hand
        // the factory null and fail with NullPointerException on the first get().
        this.apiProvider = new OffersComponent.ApiProvider(appDependencies);
        // DoubleCheck runs the wrapped factory on the first get() and returns that same StoreApi
        // on every later call for the life of this component.
        this.dataSourceProvider = DoubleCheck.provider(OffersDataSourceFactory.create(offersModuleParam, this.apiProvider));
        // The AppDependencies adapters are not cached and ask AppDependencies again on each get(),
        // but in this component each one is read only by a single DoubleCheck-wrapped factory.
        this.gsonProvider = new OffersComponent.GsonProvider(appDependencies);
        this.sharedPrefsProvider = new OffersComponent.SharedPrefsProvider(appDependencies);
        this.repositoryProvider = DoubleCheck.provider(OffersRepositoryFactory.create(offersModuleParam, this.dataSourceProvider, this.gsonProvider, this.sharedPrefsProvider));
        this.networkInfoProvider = new OffersComponent.NetworkInfoProvider(appDependencies);
        this.disposableProvider = DoubleCheck.provider(SchedulerFactory.create(offersModuleParam));
        this.useCaseProvider = DoubleCheck.provider(OffersUseCaseFactory.create(offersModuleParam, this.repositoryProvider, this.networkInfoProvider, this.disposableProvider));
        this.presenterProvider = DoubleCheck.provider(OffersPresenterFactory.create(offersModuleParam, this.useCaseProvider, this.disposableProvider));
    }

    private StoreOffersFragment injectOffersView(final StoreOffersFragment instance) {
        // The first call builds the whole chain behind presenterProvider; every later call, for
        // any fragment passed in, injects the same cached CreateReviewViewModelFactory.
        StoreOffersFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    @Override
    public void onViewState(final StoreOffersFragment instance) {
        this.injectOffersView(instance);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Adapts AppDependencies.getRetrofit to Provider and turns a null result into
     * NullPointerException at this point, so no factory receives a null Retrofit.
     */
    private static class ApiProvider implements Provider<Retrofit> {
        private final AppDependencies appDependencies;

        ApiProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Retrofit get() {
            Retrofit provided = this.appDependencies.getRetrofit();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            Gson provided = this.appDependencies.getGson();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    private static class SharedPrefsProvider implements Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        SharedPrefsProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences provided = this.appDependencies.getPreferences();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    /**
     * Supplies the SchedulerProvider that AppDependencies exposes through getApiService, with the
     * same null check as the other adapters.
     */
    private static class NetworkInfoProvider implements Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        NetworkInfoProvider(final AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            SchedulerProvider provided = this.appDependencies.getApiService();
            Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
            return provided;
        }
    }

    public static final class Builder {
        private AppDependencies appDependencies;
        private OffersModule offersModule;

        /**
         * No builder method sets offersModule, so build always falls back to a new OffersModule;
         * only appDependencies is required.
         */
        public OffersListener build() {
            if (this.offersModule == null) {
                this.offersModule = new OffersModule();
            }
            // Throws IllegalStateException if appDependencies(...) was never called.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new OffersComponent(offersModule, appDependencies);
        }

        public Builder appDependencies(AppDependencies appDependencies) {
            // An explicit null is rejected here with NullPointerException, so build only ever sees
            // a real instance or the unset field.
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }


        private Builder() {
        }
    }

    /**
     * Private so that instances come only from Builder.build, which has already supplied both
     * arguments.
     */
    private OffersComponent(final OffersModule offersModuleParam, final AppDependencies appDependencies) {
        this.initialize(offersModuleParam, appDependencies);
    }
}
