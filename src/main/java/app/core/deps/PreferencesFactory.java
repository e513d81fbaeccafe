/*
 * Turns PreferencesModule.createSharedPreferences into a javax.inject Provider. Each get resolves
 * the Context and passes it, with the module, to the static providePreferences, which rejects a
 * null result. EditorFactory and PreferenceNotifierFactory both take a SharedPreferences provider
 * as input, so this class can feed them.
 */
package app.core.deps;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences for the Context resolved when get() runs.
 */
public final class PreferencesFactory implements Provider<SharedPreferences> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesFactory create(PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if createSharedPreferences returns null.
   */
  public static SharedPreferences providePreferences(PreferencesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved again on every call, and nothing is stored here.
    return providePreferences(module, contextProvider.get());
  }
}
