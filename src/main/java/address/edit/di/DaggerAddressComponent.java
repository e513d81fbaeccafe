/*
 * Wires the edit-address object graph and injects EditAddressFragment. Builder takes an
 * AppDependencies and creates an EditAddressModule, and the private constructor calls initialize,
 * which builds every provider once in dependency order. First come adapters that read Context,
 * Retrofit, SchedulerProvider, SharedPreferences, its Editor and Gson from AppDependencies. Then
 * come module-backed factories wrapped in DoubleCheck, so each value is created on first use and
 * reused for the component's lifetime. inject hands the fragment the cached
 * AddressViewModelFactory through EditAddressInjector.
 */
package address.edit.di;

import android.content.Context;
import android.content.SharedPreferences;

import address.edit.data.AddressRepository;
import address.edit.data.EditAddressLocalDataSource;
import address.edit.data.EditAddressRemoteDataSource;
import app.address.viewmodel.AddressViewModelFactory;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;

import com.google.gson.Gson;

import com.symelor.address.edit.view.EditAddressFragment;
import com.symelor.address.edit.view.EditAddressInjector;
import com.symelor.data.address.ShortAddressLocalSource;
import com.symelor.data.location.api.LocationApi;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.remote.api.RemoteApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddressComponent implements EditAddressComponent {
  // Provider fields are assigned only in initialize and never replaced; each is read by factories
  // created after it.
  private Provider<retrofit2.Retrofit> apiClientProvider;

  private Provider<Context> contextProvider;

  private Provider<SchedulerProvider> userStoreProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<DataHelper> localSourceProvider;

  private Provider<MemberRepository> prefsStoreProvider;

  private Provider<LocationApi> roomDatabaseProvider;

  private Provider<com.symelor.data.repository.AddressRepository> addressRemoteSourceProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ShortAddressLocalSource> databaseProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<RemoteApi> addressDaoProvider;

  private Provider<Gson> gsonProvider;

  private Provider<EditAddressRemoteDataSource> addressStoreProvider;

  private Provider<com.symelor.data.cart.AddressRepository> profileDataProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  // Named presenter but holds the cached EditAddressLocalDataSource that
  // AddressViewModelFactoryFactory consumes.
  private Provider<EditAddressLocalDataSource> addressEditPresenterProvider;

  // Cached AddressViewModelFactory; the only provider inject reads directly.
  private Provider<AddressViewModelFactory> addressEditControllerProvider;

  private DaggerAddressComponent(EditAddressModule editAddressModuleParam,
      AppDependencies appDependenciesParam) {

    // All wiring happens here, so the component is usable as soon as build returns; no dependency
    // is created until some provider's get is first called.
    initialize(editAddressModuleParam, appDependenciesParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final EditAddressModule editAddressModuleParam,
      final AppDependencies appDependenciesParam) {
    // Order matters: each create call receives provider fields that must already be assigned. For
    // example, RemoteSourceFactory needs contextProvider, so moving a line above the one that sets
    // its input stores null in the factory and fails later in get.
    this.contextProvider = new ContextProvider(appDependenciesParam);
    // DoubleCheck caches the first value produced, so every consumer in this component shares one
    // instance of the wrapped object.
    this.addressRemoteSourceProvider = DoubleCheck.provider(RemoteSourceFactory.create(editAddressModuleParam, contextProvider));
    this.apiClientProvider = new ApiClientProvider(appDependenciesParam);
    this.roomDatabaseProvider = DoubleCheck.provider(LocationApiFactory.create(editAddressModuleParam, apiClientProvider));
    // Adapter providers are not wrapped, so each get reads AppDependencies again.
    this.userStoreProvider = new UserStoreProvider(appDependenciesParam);
    this.editorProvider = new EditorProvider(appDependenciesParam);
    this.localSourceProvider = DoubleCheck.provider(LocalSourceFactory.create(editAddressModuleParam, contextProvider, userStoreProvider, editorProvider));
    this.prefsStoreProvider = DoubleCheck.provider(PrefsStoreFactory.create(editAddressModuleParam, contextProvider));
    this.sharedPreferencesProvider = new SharedPreferencesProvider(appDependenciesParam);
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(editAddressModuleParam, contextProvider));
    // prefsStoreProvider fills the MemberRepository slot and addressRemoteSourceProvider fills the
    // com.symelor.data.repository.AddressRepository slot of AddressRepositoryFactory.
    this.addressRepositoryProvider = DoubleCheck.provider(AddressRepositoryFactory.create(editAddressModuleParam, prefsStoreProvider, addressRemoteSourceProvider, databaseProvider));
    this.addressDaoProvider = DoubleCheck.provider(AddressDaoFactory.create(editAddressModuleParam, apiClientProvider));
    this.gsonProvider = new GsonProvider(appDependenciesParam);
    this.addressStoreProvider = DoubleCheck.provider(AddressStoreFactory.create(editAddressModuleParam, addressDaoProvider, sharedPreferencesProvider, gsonProvider, roomDatabaseProvider));
    this.profileDataProvider = DoubleCheck.provider(ProfileDataFactory.create(editAddressModuleParam));
    // The one cached CompositeDisposable goes to both the EditAddressLocalDataSource factory and
    // the view-model factory, so both share the same container.
    this.compositeDisposableProvider = DoubleCheck.provider(CompositeDisposableFactory.create(editAddressModuleParam));
    this.addressEditPresenterProvider = DoubleCheck.provider(AddressEditPresenterFactory.create(editAddressModuleParam, contextProvider, localSourceProvider, prefsStoreProvider, sharedPreferencesProvider, addressRepositoryProvider, addressStoreProvider, profileDataProvider, userStoreProvider, compositeDisposableProvider));
    this.addressEditControllerProvider = DoubleCheck.provider(AddressViewModelFactoryFactory.create(editAddressModuleParam, addressEditPresenterProvider, compositeDisposableProvider));
  }

  private EditAddressFragment injectAddressEdit(EditAddressFragment instance) {
    // addressEditControllerProvider is cached, so every fragment injected by this component
    // receives the same AddressViewModelFactory. The first call triggers creation of its whole
    // dependency chain.
    EditAddressInjector.injectPresenter(instance, addressEditControllerProvider.get());
    return instance;
  }

  @Override
  public void inject(EditAddressFragment fragment) {
    injectAddressEdit(fragment);
  }

  public static final class Builder {
    private EditAddressModule editAddressModule;

    private AppDependencies appDependencies;

    private Builder() {
    }

    public Builder appDependencies(AppDependencies appDependencies) {
      // Rejects a null argument immediately with NullPointerException rather than waiting for
      // build.
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public EditAddressComponent build() {
      // The builder has no setter for the module, so this branch always runs and a default
      // EditAddressModule is used.
      if (editAddressModule == null) {
        this.editAddressModule = new EditAddressModule();
      }
      // Throws IllegalStateException naming AppDependencies if appDependencies was never set.
      Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
      return new DaggerAddressComponent(editAddressModule, appDependencies);
    }
  }

  private static class ApiClientProvider implements Provider<retrofit2.Retrofit> {
    private final AppDependencies appDependencies;

    ApiClientProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public retrofit2.Retrofit get() {
      // Each adapter fetches its value from AppDependencies on every call and throws
      // NullPointerException if that value is null.
      return Preconditions.checkNotNull(appDependencies.getRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppDependencies appDependencies;

    ContextProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserStoreProvider implements Provider<SchedulerProvider> {
    private final AppDependencies appDependencies;

    UserStoreProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SchedulerProvider get() {
      // The SchedulerProvider comes from getApiService on AppDependencies.
      return Preconditions.checkNotNull(appDependencies.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EditorProvider implements Provider<SharedPreferences.Editor> {
    private final AppDependencies appDependencies;

    EditorProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SharedPreferences.Editor get() {
      // The Editor is passed only to LocalSourceFactory.
      return Preconditions.checkNotNull(appDependencies.getEditor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppDependencies appDependencies;

    SharedPreferencesProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public SharedPreferences get() {
      // These SharedPreferences reach both the remote data source and the
      // EditAddressLocalDataSource factory.
      return Preconditions.checkNotNull(appDependencies.getPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppDependencies appDependencies;

    GsonProvider(AppDependencies appDependencies) {
      this.appDependencies = appDependencies;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appDependencies.getGson(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
