/*
 * Turns PreferencesModule.createPrefsStore into a javax.inject Provider of a
 * PreferenceChangeNotifier. Each get resolves the SharedPreferences and passes them, with the
 * module, to the static providePreferenceNotifier, which throws if the module returns null. The
 * static form lets callers that already hold the preferences use it without a provider.
 */
package app.core.deps;

import android.content.SharedPreferences;
import com.symelor.core.utils.PreferenceChangeNotifier;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PreferenceChangeNotifier over the preferences resolved when get() runs.
 */
public final class PreferenceNotifierFactory implements Provider<PreferenceChangeNotifier> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferenceNotifierFactory(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferenceNotifierFactory create(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceNotifierFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException if createPrefsStore returns null.
   */
  public static PreferenceChangeNotifier providePreferenceNotifier(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.createPrefsStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceChangeNotifier get() {
    // Nothing is cached, so two get calls can give two notifiers unless this provider is wrapped
    // in a caching one.
    return providePreferenceNotifier(module, preferencesProvider.get());
  }
}
