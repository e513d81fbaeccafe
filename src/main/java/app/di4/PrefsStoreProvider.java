package app.di4;

import android.content.SharedPreferences;
import app.home.stores.StoreLocalSource;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds StoreLocalSource from SharedPreferences and MemberRepository through
 * AppModule.provideLocalStoreSource.
 */
public final class PrefsStoreProvider implements Provider<StoreLocalSource> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<MemberRepository> cacheStoreProvider;

  public PrefsStoreProvider(AppModule module, Provider<SharedPreferences> prefsProvider,
      Provider<MemberRepository> cacheStoreProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static PrefsStoreProvider create(AppModule module,
      Provider<SharedPreferences> prefsProvider, Provider<MemberRepository> cacheStoreProvider) {
    return new PrefsStoreProvider(module, prefsProvider, cacheStoreProvider);
  }

  public static StoreLocalSource provideLocalStoreSource(AppModule instance,
      SharedPreferences prefs, MemberRepository cacheStore) {
    return Preconditions.checkNotNull(instance.provideLocalStoreSource(prefs, cacheStore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreLocalSource get() {
    // Both inputs are fetched on each call and passed in the module's parameter order, preferences
    // first and then the member repository. A null module result throws NullPointerException.
    return provideLocalStoreSource(module, prefsProvider.get(), cacheStoreProvider.get());
  }
}
