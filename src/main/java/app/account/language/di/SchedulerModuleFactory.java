package app.account.language.di;

import f.a.Preconditions;
import i.a.Provider;

public final class SchedulerModuleFactory implements Provider<h.a.y.b> {
  private final LanguageModule languageModule;

  public SchedulerModuleFactory(LanguageModule languageModule) {
    this.languageModule = languageModule;
  }

  /**
   * Calls the module on every get(). Any reuse of the result depends on how the component wraps
   * this factory.
   */
  @Override
  public h.a.y.b get() {
    return provideScheduler(languageModule);
  }

  public static h.a.y.b provideScheduler(LanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerModuleFactory create(LanguageModule languageModule) {
    return new SchedulerModuleFactory(languageModule);
  }
}
