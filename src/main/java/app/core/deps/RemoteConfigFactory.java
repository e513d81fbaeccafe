package app.core.deps;

import app.common.res.config.RemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RemoteConfig built by the module. There are no other dependencies.
 */
public final class RemoteConfigFactory implements Provider<RemoteConfig> {
  private final PreferencesModule module;

  public RemoteConfigFactory(PreferencesModule module) {
    this.module = module;
  }

  public static RemoteConfigFactory create(PreferencesModule module) {
    return new RemoteConfigFactory(module);
  }

  /**
   * Throws NullPointerException if createDeviceInfo returns null.
   */
  public static RemoteConfig provideRemoteConfig(PreferencesModule instance) {
    return Preconditions.checkNotNull(instance.createDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module);
  }
}
