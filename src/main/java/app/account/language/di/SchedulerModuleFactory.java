/*
 * Yields a CompositeDisposable from ChangeLanguageModule.provideCompositeDisposable on each get(),
 * needing nothing but the module.
 */
package app.account.language.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class SchedulerModuleFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final ChangeLanguageModule languageModule;

  public SchedulerModuleFactory(ChangeLanguageModule languageModule) {
    this.languageModule = languageModule;
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideScheduler(languageModule);
  }

  public static io.reactivex.disposables.CompositeDisposable provideScheduler(ChangeLanguageModule instance) {
    // A null result throws NullPointerException; any sharing of the instance comes from the
    // DoubleCheck wrapper in the component.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SchedulerModuleFactory create(ChangeLanguageModule languageModule) {
    return new SchedulerModuleFactory(languageModule);
  }
}
