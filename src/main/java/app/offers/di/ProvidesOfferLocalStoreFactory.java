/*
 * Turns SharedPreferences into a LocalDataSource through CartModule.provideLocalDataSource. get
 * resolves the SharedPreferences provider first, then calls the static provideOfferLocalStore.
 * That method throws NullPointerException if the module returns null.
 */
package app.offers.di;

import android.content.SharedPreferences;

import app.flashsale.cart.sheet.LocalDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesOfferLocalStoreFactory implements Provider<LocalDataSource> {
  private final CartModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ProvidesOfferLocalStoreFactory(CartModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalDataSource get() {
    // Without a caching wrapper every get reads SharedPreferences and calls the module again;
    // DaggerOfferComponent wraps this factory in DoubleCheck so it runs once.
    return provideOfferLocalStore(module, sharedPreferencesProvider.get());
  }

  public static ProvidesOfferLocalStoreFactory create(CartModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ProvidesOfferLocalStoreFactory(module, sharedPreferencesProvider);
  }

  public static LocalDataSource provideOfferLocalStore(CartModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideLocalDataSource(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
