/*
 * Supplies a StoreLocalSource that AppModule builds from SharedPreferences and a MemberRepository.
 * get() resolves both inputs on each call and passes them to the static provideLocalStoreSource,
 * which throws NullPointerException if the module returns null. DaggerHomeComponent caches this
 * binding and feeds it a cached MemberRepository, so there each is created at most once per
 * component.
 */
package app.di4;

import android.content.SharedPreferences;
import app.home.stores.StoreLocalSource;
import com.symelor.data.repository.MemberRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrefsStoreProvider implements Provider<StoreLocalSource> {
  private final AppModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public PrefsStoreProvider(AppModule module, Provider<SharedPreferences> prefsProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  public static PrefsStoreProvider create(AppModule module,
      Provider<SharedPreferences> prefsProvider, Provider<MemberRepository> memberRepositoryProvider) {
    return new PrefsStoreProvider(module, prefsProvider, memberRepositoryProvider);
  }

  public static StoreLocalSource provideLocalStoreSource(AppModule instance,
      SharedPreferences prefs, MemberRepository memberRepository) {
    return Preconditions.checkNotNull(instance.provideLocalStoreSource(prefs, memberRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StoreLocalSource get() {
    // Preferences are fetched before the MemberRepository. With the component's wiring, the first
    // call may also build that repository.
    return provideLocalStoreSource(module, prefsProvider.get(), memberRepositoryProvider.get());
  }
}
