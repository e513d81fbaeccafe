/*
 * Assembles the objects behind the account home screen from an app.core.deps.AppDependencies and a
 * DataModule, and exposes them through this package's AppDependencies interface. initialize wires
 * module methods into lazily created, memoized providers, so nothing is built until a provider is
 * first resolved, typically by inject(AccountHomeFragment). Resolution runs through the chain:
 * member repository, then local source, remote source and data helper, then ViewModelFactory. One
 * CompositeDisposable is shared along that chain. Instances come only from
 * builder().appComponent(...).build().
 */
package app.account.home.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.account.home.repository.MemberLocalSource;
import app.account.home.repository.MemberRemoteSource;
import app.account.home.repository.MemberRepository;
import app.account.home.viewmodel.ViewModelFactory;
import app.network.SchedulerProvider;
import com.symelor.account.home.view.AccountHomeFragment;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.AddressRepository;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.repository.DatabaseInitializer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountHomeComponent implements AppDependencies {
  private final app.core.deps.AppDependencies appComponent;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<com.symelor.data.repository.MemberRepository> memberDbProvider;

  private Provider<AddressRepository> fullAddressDbProvider;

  private Provider<DatabaseInitializer> cacheDbProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The lambdas set up in initialize read appComponent only when a provider is first resolved, so
   * construction itself touches no dependency.
   */
  private AccountHomeComponent(DataModule dataModuleParam, app.core.deps.AppDependencies appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dataModuleParam);
  }

  public static AccountHomeComponentBuilder builder() {
    return new AccountHomeComponentBuilder();
  }

  private void initialize(final DataModule module) {
    // DoubleCheck.provider runs each lambda at most once and returns that result on later get()
    // calls, so this single CompositeDisposable reaches the local source, the repository and the
    // view-model factory alike.
    Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider = DoubleCheck.provider(module::provideCompositeDisposable);
    this.memberDbProvider = DoubleCheck.provider(() -> module.provideMemberDb(provideContext()));
    this.fullAddressDbProvider = DoubleCheck.provider(() -> module.provideFullAddressDb(provideContext()));
    this.cacheDbProvider = DoubleCheck.provider(() -> module.provideCacheDb(provideContext()));
    // The RemoteApi built here is the same instance given to the member remote source and returned
    // by provideMemberWebService.
    this.remoteApiProvider = DoubleCheck.provider(() -> module.provideRemoteApi(appComponent.getRetrofit()));
    Provider<MemberLocalSource> memberLocalSourceProvider = DoubleCheck.provider(() -> module.provideMemberLocalSource(
        memberDbProvider.get(), fullAddressDbProvider.get(), provideSharedPreferences(), appComponent.getPrefsStore(),
        disposableProvider.get()));
    Provider<OffersApi> offersApiProvider = DoubleCheck.provider(() -> module.provideOffersWebService(appComponent.getRetrofit()));
    Provider<MemberRemoteSource> memberRemoteSourceProvider = DoubleCheck.provider(() -> module.provideMemberRemoteSource(
        remoteApiProvider.get(), provideSharedPreferences(), provideValidationErrorParser(), offersApiProvider.get()));
    Provider<DataHelper> dataHelperProvider = DoubleCheck.provider(() -> module.provideDataHelper(
        provideContext(), provideEditPreferences(), provideSchedulerProvider()));
    // Resolving this provider pulls in the local source, remote source and data helper, each built
    // once; context, Gson, preferences and the scheduler value are read from appComponent at that
    // moment.
    Provider<MemberRepository> memberRepositoryProvider = DoubleCheck.provider(() -> module.provideMemberRepository(
        provideContext(), memberLocalSourceProvider.get(), memberRemoteSourceProvider.get(), dataHelperProvider.get(),
        provideValidationErrorParser(), appComponent.getDeviceInfo(), provideSharedPreferences(),
        provideSchedulerProvider(), disposableProvider.get()));
    // The first get() here builds every provider above except cacheDbProvider, which only
    // provideCacheDb resolves.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideMemberPresenter(memberRepositoryProvider.get(), disposableProvider.get()));
  }

  @Override
  public Context provideContext() {
    // Not cached: each call asks appComponent again, and a null result throws NullPointerException
    // with this message; the other pass-through methods below behave the same way.
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Gson provideValidationErrorParser() {
    return Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    return Preconditions.checkNotNull(appComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SchedulerProvider provideSchedulerProvider() {
    // Returns appComponent.getApiService() as the SchedulerProvider used by the data helper and
    // the member repository.
    return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteApi provideMemberWebService() {
    return remoteApiProvider.get();
  }

  @Override
  public SharedPreferences.Editor provideEditPreferences() {
    return Preconditions.checkNotNull(appComponent.getEditor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(AccountHomeFragment accountHomeFragment) {
    // Writes the field directly; every fragment injected by this component receives the same
    // ViewModelFactory instance.
    accountHomeFragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public com.symelor.data.repository.MemberRepository provideMemberDbp() {
    return memberDbProvider.get();
  }

  @Override
  public AddressRepository provideFullAddressDbp() {
    return fullAddressDbProvider.get();
  }

  @Override
  public DatabaseInitializer provideCacheDb() {
    return cacheDbProvider.get();
  }

  public static final class AccountHomeComponentBuilder {
    private DataModule dataModule;

    private app.core.deps.AppDependencies appComponent;

    private AccountHomeComponentBuilder() {
    }

    public AccountHomeComponentBuilder appComponent(app.core.deps.AppDependencies appComponentParam) {
      // A null argument is rejected here with NullPointerException instead of waiting for build().
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The builder has no way to set dataModule, so a new DataModule is always created here; a
     * missing appComponent then makes checkBuilderRequirement throw IllegalStateException.
     */
    public AppDependencies build() {
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, app.core.deps.AppDependencies.class);
      return new AccountHomeComponent(dataModule, appComponent);
    }
  }
}
