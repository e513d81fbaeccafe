/*
 * Builds the referral object graph from a ReferralModule and an AppDependencies, and uses that
 * graph to inject ReferAndEarnFragment. Context, SharedPreferences, Editor, Retrofit, Gson,
 * RemoteConfig and SchedulerProvider are read from AppDependencies on every get(). Each
 * module-built object is wrapped in DoubleCheck, so it is created once per component. Data flows
 * from Context to the com.symelor repository to MemberLocalDataSource, and from Retrofit to
 * RemoteApi to MemberRemoteDataSource. Those sources, together with DataHelper and a
 * CompositeDisposable, go into app.referral.data.MemberRepository, which with the same disposable
 * yields the CheckoutViewModelFactory given to the fragment.
 */
package app.referandearn.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.referral.data.MemberLocalDataSource;
import app.referral.data.MemberRemoteDataSource;
import app.referral.data.MemberRepository;
import app.checkout.viewmodel.CheckoutViewModelFactory;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.google.gson.Gson;
import com.symelor.account.referAndEarn.view.ReferAndEarnFragment;
import com.symelor.account.referAndEarn.view.ReferAndEarnInjector;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class DaggerReferAndEarnComponent implements ReferralComponent {
    private Provider<Context> contextProvider;
    /**
     * Holds the com.symelor.data.repository.MemberRepository, which is a different type from the
     * app.referral.data.MemberRepository in memberRepositoryProvider.
     */
    private Provider<com.symelor.data.repository.MemberRepository> memberDaoProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<MemberLocalDataSource> localDataSourceProvider;
    private Provider<Retrofit> apiClientProvider;
    private Provider<RemoteApi> remoteApiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<MemberRemoteDataSource> remoteDataSourceProvider;
    private Provider<RemoteConfig> remoteConfigProvider;
    private Provider<SharedPreferences.Editor> editorProvider;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<DataHelper> dataHelperProvider;
    /**
     * The single cached CompositeDisposable from this provider goes to both the MemberRepository
     * and the CheckoutViewModelFactory, so the two hold the same instance.
     */
    private Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;
    private Provider<MemberRepository> memberRepositoryProvider;
    private Provider<CheckoutViewModelFactory> viewModelFactoryProvider;

    private DaggerReferAndEarnComponent(ReferralModule module, AppDependencies appDependencies) {
        initialize(module, appDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory captures the provider fields passed to it at
     * create time. A field that was still null when passed would make that factory's later get()
     * fail with a NullPointerException. Nothing is built here yet, since DoubleCheck defers every
     * factory call to the first get().
     */
    private void initialize(ReferralModule module, AppDependencies appDependencies) {
        contextProvider = new ContextFromDependencies(appDependencies);
        // DoubleCheck runs the factory on the first get() and caches the result for the life of
        // this component, so later consumers share one instance.
        memberDaoProvider = DoubleCheck.provider(ContextStoreFactory.create(module, contextProvider));
        sharedPreferencesProvider = new PreferencesFromDependencies(appDependencies);
        localDataSourceProvider = DoubleCheck.provider(PrefsStoreFactory.create(module, memberDaoProvider, sharedPreferencesProvider));
        apiClientProvider = new ApiClientFromDependencies(appDependencies);
        remoteApiProvider = DoubleCheck.provider(ApiStoreFactory.create(module, apiClientProvider));
        gsonProvider = new GsonFromDependencies(appDependencies);
        remoteDataSourceProvider = DoubleCheck.provider(GsonStoreFactory.create(module, remoteApiProvider, gsonProvider, sharedPreferencesProvider));
        remoteConfigProvider = new RemoteConfigFromDependencies(appDependencies);
        editorProvider = new EditorFromDependencies(appDependencies);
        schedulerProvider = new SchedulerProviderFromDependencies(appDependencies);
        dataHelperProvider = DoubleCheck.provider(RepositoryFactory.create(module, contextProvider, editorProvider, schedulerProvider));
        disposableProvider = DoubleCheck.provider(DisposableFactory.create(module));
        // Receives the cached local and remote data sources, DataHelper and disposable built
        // above, so the repository shares those instances with every other consumer inside this
        // component.
        memberRepositoryProvider = DoubleCheck.provider(PresenterFactory.create(module, contextProvider, localDataSourceProvider, remoteDataSourceProvider, sharedPreferencesProvider, remoteConfigProvider, dataHelperProvider, schedulerProvider, gsonProvider, disposableProvider));
        viewModelFactoryProvider = DoubleCheck.provider(InteractorFactory.create(module, memberRepositoryProvider, disposableProvider));
    }

    /**
     * Fetches the cached CheckoutViewModelFactory and stores it on the fragment through
     * ReferAndEarnInjector. Repeated injections, including into new fragment instances, receive
     * the same factory object from this component.
     */
    private ReferAndEarnFragment injectReferAndEarnFragment(ReferAndEarnFragment instance) {
        ReferAndEarnInjector.injectPresenter(instance, viewModelFactoryProvider.get());
        return instance;
    }

    @Override
    public void inject(ReferAndEarnFragment referAndEarnFragment) {
        injectReferAndEarnFragment(referAndEarnFragment);
    }

    /**
     * Each adapter below delegates one get() to an AppDependencies accessor without caching the
     * result, and turns a null return into a NullPointerException with this message.
     */
    private static class SchedulerProviderFromDependencies implements Provider<SchedulerProvider> {
        private final AppDependencies appDependencies;

        SchedulerProviderFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class EditorFromDependencies implements Provider<SharedPreferences.Editor> {
        private final AppDependencies appDependencies;

        EditorFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences.Editor get() {
            return Preconditions.checkNotNull(appDependencies.getEditor(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RemoteConfigFromDependencies implements Provider<RemoteConfig> {
        private final AppDependencies appDependencies;

        RemoteConfigFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public RemoteConfig get() {
            return Preconditions.checkNotNull(appDependencies.getDeviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonFromDependencies implements Provider<Gson> {
        private final AppDependencies appDependencies;

        GsonFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApiClientFromDependencies implements Provider<Retrofit> {
        private final AppDependencies appDependencies;

        ApiClientFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PreferencesFromDependencies implements Provider<SharedPreferences> {
        private final AppDependencies appDependencies;

        PreferencesFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextFromDependencies implements Provider<Context> {
        private final AppDependencies appDependencies;

        ContextFromDependencies(AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the inputs for a component. Only AppDependencies is required, and build() can be
     * called again to produce further components, each with its own cached providers.
     */
    public static final class Builder {
        private ReferralModule referralModule;
        private AppDependencies appDependencies;

        private Builder() {}

        public ReferralComponent build() {
            // When no module is set, a default ReferralModule is created and stored in the field,
            // so a second build() reuses that same module instance.
            if (referralModule == null) {
                referralModule = new ReferralModule();
            }
            // Throws an IllegalStateException if component(...) was never called, before any
            // provider is created.
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new DaggerReferAndEarnComponent(referralModule, appDependencies);
        }

        public Builder component(AppDependencies component) {
            // A null argument fails right here with a NullPointerException instead of later at
            // build().
            this.appDependencies = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
