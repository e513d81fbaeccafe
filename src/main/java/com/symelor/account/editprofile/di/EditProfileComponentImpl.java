/*
 * Builds the dependency graph for the edit profile screen from an EditProfileModule and an
 * AppDependencies parent, then injects a ProfileViewModelFactory into EditProfileActivity. The
 * Builder checks that a parent was given and supplies a default module. The constructor runs
 * initialize, which creates providers but constructs no dependency. Nested adapters expose parent
 * methods as Providers, and the module-backed factories are wrapped in DoubleCheck so each result
 * is made once per component. The first inject call triggers the whole chain: the view model
 * factory, then the use case, then its data sources.
 */
package com.symelor.account.editprofile.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.account.editprofile.data.EditProfileRepository;
import com.symelor.account.editprofile.data.LocalDataSource;
import com.symelor.account.editprofile.data.RemoteDataSource;
import com.symelor.account.editprofile.view.EditProfileActivity;
import com.symelor.account.editprofile.view.EditProfileActivityInjector;
import app.profile.viewmodel.ProfileViewModelFactory;
import app.account.home.di.AppDependencies;
import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.AddressRepository;
import com.symelor.data.repository.DatabaseInitializer;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component that wires the edit profile dependencies and injects {@link EditProfileActivity}.
 */
public final class EditProfileComponentImpl implements EditProfileInjector {
    /**
     * These fields hold providers, not instances, and each is assigned once in initialize. A
     * field's declared type, not its name, tells what it supplies.
     */
    private Provider<MemberRepository> remoteSource;

    private Provider<AddressRepository> cache;

    private Provider<DatabaseInitializer> dao;

    private Provider<SharedPreferences> preferences;

    private Provider<SchedulerProvider> schedulerProvider;

    private Provider<LocalDataSource> repository;

    private Provider<RemoteApi> preferenceStore;

    private Provider<Gson> gson;

    private Provider<RemoteDataSource> localSource;

    private Provider<Context> context;

    private Provider<SharedPreferences.Editor> editor;

    private Provider<DataHelper> localStore;

    private Provider<io.reactivex.disposables.CompositeDisposable> disposables;

    private Provider<EditProfileRepository> useCase;

    private Provider<ProfileViewModelFactory> viewModel;

    private EditProfileComponentImpl(EditProfileModule editProfileModuleParam,
            AppDependencies appComponentParam) {

        // All wiring happens here, so a constructed component is ready for inject; no dependency
        // exists until some provider's get() runs.
        initialize(editProfileModuleParam, appComponentParam);

    }

    /**
     * The Builder's constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final EditProfileModule editProfileModuleParam,
            final AppDependencies appComponentParam) {
        // Parent adapters are assigned first because every factory below captures these field
        // values when it is created. A field still null at that moment would be stored as null and
        // throw NullPointerException on the first get().
        this.remoteSource = new RemoteSourceProvider(appComponentParam);
        this.cache = new CacheProvider(appComponentParam);
        this.dao = new DaoProvider(appComponentParam);
        this.preferences = new PreferencesProvider(appComponentParam);
        this.schedulerProvider = new SessionStoreProvider(appComponentParam);
        // DoubleCheck caches the first LocalDataSource, so the five parent inputs are fetched for
        // it once per component.
        this.repository =
                DoubleCheck.provider(RepositoryFactory.create(editProfileModuleParam,
                        this.remoteSource,
                        this.cache,
                        this.dao,
                        this.preferences,
                        this.schedulerProvider));
        this.preferenceStore = new PreferenceStoreProvider(appComponentParam);
        this.gson = new GsonProvider(appComponentParam);
        this.localSource =
                DoubleCheck.provider(LocalSourceFactory.create(editProfileModuleParam,
                        this.preferenceStore,
                        this.gson,
                        this.preferences));
        this.context = new ContextProvider(appComponentParam);
        this.editor = new EditorProvider(appComponentParam);
        // schedulerProvider is read here, by the repository and by the use case. Its adapter does
        // not cache, so each of the three factories calls provideSchedulerProvider on its own;
        // whether they receive one instance depends on the parent.
        this.localStore = DoubleCheck.provider(DataStoreFactory.create(editProfileModuleParam,
                this.context,
                this.editor,
                this.schedulerProvider));
        // The component passes this single DoubleCheck provider to both UseCaseFactory and
        // ViewModelFactory, so the use case and the view model factory receive the same io.reactivex.disposables.CompositeDisposable
        // instance.
        this.disposables =
                DoubleCheck.provider(DisposableFactory.create(editProfileModuleParam));
        // Needs repository, localSource, localStore and disposables already assigned. The cached
        // use case is built on the first viewModel.get().
        this.useCase = DoubleCheck.provider(UseCaseFactory.create(editProfileModuleParam,
                this.repository,
                this.localSource,
                this.localStore,
                this.schedulerProvider,
                this.disposables));
        // Cached, so every activity injected by this component receives the same
        // ProfileViewModelFactory. For example, injecting two activities calls providePresenter
        // once and hands both activities that one object.
        this.viewModel = DoubleCheck.provider(ViewModelFactory.create(editProfileModuleParam,
                this.useCase,
                this.disposables));
    }

    /**
     * viewModel.get() drives the chain: ViewModelFactory pulls useCase, which pulls the
     * repository, the local source, the data store, the scheduler and the disposables before
     * providePresenter runs. A null anywhere throws NullPointerException, and the activity is then
     * left uninjected.
     */
    private EditProfileActivity injectActivity(EditProfileActivity instance) {
        EditProfileActivityInjector.injectViewModelFactory(instance, viewModel.get());
        return instance;
    }


    @Override
    public void inject(EditProfileActivity activity) {
        // The returned instance is ignored; injection works by changing the given activity.
        injectActivity(activity);
    }

    public static final class Builder {
        private EditProfileModule editProfileModule;

        private AppDependencies appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here rather than later at build time.
         */
        public Builder appComponent(AppDependencies appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * When no module is held, a default EditProfileModule is created. A missing parent makes
         * checkBuilderRequirement throw IllegalStateException, so no component is built without
         * one.
         */
        public EditProfileInjector build() {
            if (editProfileModule == null) {
                this.editProfileModule = new EditProfileModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
            return new EditProfileComponentImpl(editProfileModule, appComponent);
        }
    }

    /**
     * Each adapter below forwards get() to one AppDependencies method without caching and throws
     * NullPointerException if that method returns null. Caching comes from the DoubleCheck-wrapped
     * factories that read these adapters.
     */
    private static class RemoteSourceProvider implements Provider<MemberRepository> {
        private final AppDependencies component;

        RemoteSourceProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public MemberRepository get() {
            return Preconditions.checkNotNull(component.provideMemberDbp(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class CacheProvider implements Provider<AddressRepository> {
        private final AppDependencies component;

        CacheProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public AddressRepository get() {
            return Preconditions.checkNotNull(component.provideFullAddressDbp(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DaoProvider implements Provider<DatabaseInitializer> {
        private final AppDependencies component;

        DaoProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public DatabaseInitializer get() {
            return Preconditions.checkNotNull(component.provideCacheDb(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PreferencesProvider implements Provider<SharedPreferences> {
        private final AppDependencies component;

        PreferencesProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(component.provideSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SessionStoreProvider implements Provider<SchedulerProvider> {
        private final AppDependencies component;

        SessionStoreProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public SchedulerProvider get() {
            return Preconditions.checkNotNull(component.provideSchedulerProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the RemoteApi from provideMemberWebService; in this component only
     * LocalSourceFactory reads it.
     */
    private static class PreferenceStoreProvider implements Provider<RemoteApi> {
        private final AppDependencies component;

        PreferenceStoreProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public RemoteApi get() {
            return Preconditions.checkNotNull(component.provideMemberWebService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppDependencies component;

        GsonProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(component.provideValidationErrorParser(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppDependencies component;

        ContextProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(component.provideContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the editor from provideEditPreferences; in this component only DataStoreFactory
     * reads it.
     */
    private static class EditorProvider implements Provider<SharedPreferences.Editor> {
        private final AppDependencies component;

        EditorProvider(AppDependencies component) {
            this.component = component;
        }

        @Override
        public SharedPreferences.Editor get() {
            return Preconditions.checkNotNull(component.provideEditPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
