/*
 * Builds the StoreViewRepository from nine inputs: context, the app-level MemberRepository,
 * preferences, StoreRepository, remote config, Gson, DataHelper, SchedulerProvider and a
 * CompositeDisposable. The constructor and create only keep the module and the nine providers.
 * get() resolves them and calls the static provideViewModel, which forwards to the module's
 * provideStoreViewRepository and throws a NullPointerException on a null result. PresenterFactory
 * takes the result as its input for the StoreListViewModelFactory.
 */
package app.di.storecategory;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.helper.DataHelper;
import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.shop.home.MemberRepository;
import app.shop.home.StoreRepository;
import app.shop.home.StoreViewRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
  private final StoreModule component;

  private final Provider<Context> contextProvider;

  /**
   * Typed as app.shop.home.MemberRepository, the repository built by LocalStoreFactory, not the
   * data-layer storage type with the same simple name.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * StoreCategoryComponent passes the same scheduler provider here and to DataSourceFactory, so
   * the DataHelper and this repository draw on one SchedulerProvider source.
   */
  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * With a cached provider, this is the same CompositeDisposable that the member repository and
   * the presenter factory receive.
   */
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ViewModelFactory(StoreModule component, Provider<Context> contextProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider,
      Provider<DataHelper> dataHelperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    // The constructor resolves nothing, so a provider failure only surfaces once get() runs.
    this.component = component;
    this.contextProvider = contextProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
    this.dataHelperProvider = dataHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ViewModelFactory create(StoreModule component,
      Provider<Context> contextProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider,
      Provider<DataHelper> dataHelperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ViewModelFactory(component, contextProvider, memberRepositoryProvider, preferencesProvider, storeRepositoryProvider, remoteConfigProvider, gsonProvider, dataHelperProvider, schedulerProvider, disposableProvider);
  }

  public static StoreViewRepository provideViewModel(StoreModule instance, Context context,
      MemberRepository memberRepository, SharedPreferences sharedPreferences,
      StoreRepository storeRepository, RemoteConfig remoteConfig, Gson gson, DataHelper dataHelper,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
    // Arguments pass straight through in declaration order. A new parameter on
    // provideStoreViewRepository must be added to this signature, to get() and to the constructor
    // in matching position.
    return Preconditions.checkNotNull(instance.provideStoreViewRepository(context, memberRepository, sharedPreferences, storeRepository, remoteConfig, gson, dataHelper, schedulerProvider, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * One call makes nine get() calls, left to right from context to the io.reactivex.disposables.CompositeDisposable value. A null from
   * the module fails in provideViewModel.
   */
  @Override
  public StoreViewRepository get() {
    return provideViewModel(component, contextProvider.get(), memberRepositoryProvider.get(), preferencesProvider.get(), storeRepositoryProvider.get(), remoteConfigProvider.get(), gsonProvider.get(), dataHelperProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }
}
