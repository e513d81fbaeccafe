/*
 * Supplies HomeRemoteStore instances by calling AppModule.provideRemoteStore with the values from
 * seven providers. The constructor and create() only store the providers. get() does the work
 * through the static provideRemoteStore, which callers with ready values can also use directly.
 * Nothing is cached, and the module constructs a new store on every call, so each get() yields a
 * new store.
 */
package ixretro.symelor.com.android.ixretro.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.api.HomeDeliveryApi;
import com.symelor.data.feedback.api.FeedbackApi;
import com.symelor.data.offers.OffersApi;
import com.symelor.data.remote.ReferralApi;
import com.symelor.data.store.api.StoreApi;

import dagger.internal.Preconditions;

import ixretro.symelor.com.android.ixretro.data.remote.HomeRemoteStore;

import javax.inject.Provider;

/**
 * Supplies the home remote store. All seven inputs are resolved on every get(), in the order they
 * are declared, which must match AppModule.provideRemoteStore.
 */
public final class FragmentInitialTabBinding implements Provider<HomeRemoteStore> {
  /**
   * Its provideRemoteStore builds a new ShopRepositoryImpl on each call.
   */
  private final AppModule appModule;

  /**
   * Each of these providers may return a shared or a new object; this class passes on whatever it
   * receives.
   */
  private final Provider<ReferralApi> referralApiProvider;

  private final Provider<OffersApi> offersApiProvider;

  private final Provider<StoreApi> storeApiProvider;

  private final Provider<HomeDeliveryApi> homeDeliveryApiProvider;

  private final Provider<FeedbackApi> feedbackApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public FragmentInitialTabBinding(AppModule appModule, Provider<ReferralApi> referralApiProvider,
      Provider<OffersApi> offersApiProvider, Provider<StoreApi> storeApiProvider,
      Provider<HomeDeliveryApi> homeDeliveryApiProvider, Provider<FeedbackApi> feedbackApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.appModule = appModule;
    this.referralApiProvider = referralApiProvider;
    this.offersApiProvider = offersApiProvider;
    this.storeApiProvider = storeApiProvider;
    this.homeDeliveryApiProvider = homeDeliveryApiProvider;
    this.feedbackApiProvider = feedbackApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * A forwarding factory with no checks; a null provider shows up as a NullPointerException on
   * get().
   */
  public static FragmentInitialTabBinding create(AppModule appModule,
      Provider<ReferralApi> referralApiProvider, Provider<OffersApi> offersApiProvider,
      Provider<StoreApi> storeApiProvider, Provider<HomeDeliveryApi> homeDeliveryApiProvider,
      Provider<FeedbackApi> feedbackApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new FragmentInitialTabBinding(appModule, referralApiProvider, offersApiProvider, storeApiProvider, homeDeliveryApiProvider, feedbackApiProvider, sharedPreferencesProvider, gsonProvider);
  }

  public static HomeRemoteStore provideRemoteStore(AppModule instance, ReferralApi referralApi,
      OffersApi offersApi, StoreApi storeApi, HomeDeliveryApi homeDeliveryApi,
      FeedbackApi feedbackApi, SharedPreferences sharedPreferences, Gson gson) {
    // AppModule forwards these values to ShopRepositoryImpl in its own order, so this call only
    // has to line up with the module's signature.
    HomeRemoteStore store = instance.provideRemoteStore(referralApi, offersApi, storeApi, homeDeliveryApi, feedbackApi, sharedPreferences, gson);
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null store.
    Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  @Override
  public HomeRemoteStore get() {
    // A provider that throws stops the call before the module is reached; the providers earlier in
    // the list will already have run.
    return provideRemoteStore(appModule, referralApiProvider.get(), offersApiProvider.get(), storeApiProvider.get(), homeDeliveryApiProvider.get(), feedbackApiProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }
}
