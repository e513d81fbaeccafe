/*
 * Turns PreferencesModule.createEditor into a javax.inject Provider. On each call, get asks
 * preferencesProvider for the preferences and passes them, with the module, to the static
 * provideEditor, which rejects a null result. Callers that already hold the preferences can call
 * provideEditor directly.
 */
package app.core.deps;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SharedPreferences.Editor for the preferences resolved when get() runs.
 */
public final class EditorFactory implements Provider<SharedPreferences.Editor> {
  private final PreferencesModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public EditorFactory(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static EditorFactory create(PreferencesModule module, Provider<SharedPreferences> preferencesProvider) {
    return new EditorFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException if createEditor returns null.
   */
  public static SharedPreferences.Editor provideEditor(PreferencesModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.createEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences.Editor get() {
    // Nothing is cached here, so each get returns whatever createEditor produces for that call.
    return provideEditor(module, preferencesProvider.get());
  }
}
