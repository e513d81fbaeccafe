package app.account.language.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SchedulerModuleFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final LanguageModule languageModule;

  public SchedulerModuleFactory(LanguageModule languageModule) {
    this.languageModule = languageModule;
  }

  /**
   * Calls the module on every get(). Any reuse of the result depends on how the component wraps
   * this factory.
   */
  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideScheduler(languageModule);
  }

  public static io.reactivex.disposables.CompositeDisposable provideScheduler(LanguageModule instance) {
    return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerModuleFactory create(LanguageModule languageModule) {
    return new SchedulerModuleFactory(languageModule);
  }
}
