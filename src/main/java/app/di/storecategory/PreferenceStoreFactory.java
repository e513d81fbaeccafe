package app.di.storecategory;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.remote.api.RemoteApi;
import com.symelor.data.store.api.StoreApi;
import app.shop.home.StoreRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines preferences, both web services, the address repository and Gson into the
 * StoreRepository that ViewModelFactory consumes.
 */
public final class PreferenceStoreFactory implements Provider {
  private final StoreModule component;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<StoreApi> apiProvider;

  private final Provider<RemoteApi> repositoryProvider;

  private final Provider<AddressRepository> remoteProvider;

  private final Provider<Gson> gsonProvider;

  public PreferenceStoreFactory(StoreModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<StoreApi> apiProvider,
      Provider<RemoteApi> repositoryProvider, Provider<AddressRepository> remoteProvider,
      Provider<Gson> gsonProvider) {
    this.component = component;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteProvider = remoteProvider;
    this.gsonProvider = gsonProvider;
  }

  public static PreferenceStoreFactory create(StoreModule component,
      Provider<SharedPreferences> preferencesProvider, Provider<StoreApi> apiProvider,
      Provider<RemoteApi> repositoryProvider, Provider<AddressRepository> remoteProvider,
      Provider<Gson> gsonProvider) {
    return new PreferenceStoreFactory(component, preferencesProvider, apiProvider, repositoryProvider, remoteProvider, gsonProvider);
  }

  /**
   * The parameter named memberRepository holds the RemoteApi, not a MemberRepository, and remote
   * is the AddressRepository. Arguments are passed in the same order as provideStoreRepository
   * takes them.
   */
  public static StoreRepository providePreferenceStore(StoreModule instance,
      SharedPreferences preferences, StoreApi service, RemoteApi memberRepository,
      AddressRepository remote, Gson gson) {
    return Preconditions.checkNotNull(instance.provideStoreRepository(preferences, service, memberRepository, remote, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves five providers per call, in argument order. A null from the module fails in
   * providePreferenceStore.
   */
  @Override
  public StoreRepository get() {
    return providePreferenceStore(component, preferencesProvider.get(), apiProvider.get(), repositoryProvider.get(), remoteProvider.get(), gsonProvider.get());
  }
}
