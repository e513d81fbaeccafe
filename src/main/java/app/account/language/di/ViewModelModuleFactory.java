/*
 * Produces the LanguageRepository by resolving five providers (Context, SharedPreferences,
 * LanguageRemote, SchedulerProvider and CompositeDisposable) and passing them to
 * ChangeLanguageModule.provideLanguageRepository. The constructor and create() only store the
 * providers, and all work happens in get(). LanguagePreferenceComponent runs that once through
 * DoubleCheck.
 */
package app.account.language.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.language.data.LanguageRemote;
import app.language.data.LanguageRepository;
import app.network.SchedulerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class ViewModelModuleFactory implements Provider<LanguageRepository> {
  private final ChangeLanguageModule languageModule;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LanguageRemote> languageRemoteProvider;

  private final Provider<SchedulerProvider> appSchedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ViewModelModuleFactory(
      ChangeLanguageModule languageModule,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<LanguageRemote> languageRemoteProvider,
      Provider<SchedulerProvider> appSchedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.languageModule = languageModule;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.languageRemoteProvider = languageRemoteProvider;
    this.appSchedulerProvider = appSchedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LanguageRepository get() {
    // Arguments are resolved left to right, so the context and preferences are fetched before the
    // LanguageRemote, whose provider may in turn build the RemoteApi from Retrofit.
    return provideViewModel(languageModule, contextProvider.get(), preferencesProvider.get(), languageRemoteProvider.get(), appSchedulerProvider.get(), disposableProvider.get());
  }

  /**
   * scheduler carries the CompositeDisposable and appScheduler the SchedulerProvider; a null
   * repository from the module throws NullPointerException.
   */
  public static LanguageRepository provideViewModel(ChangeLanguageModule instance, Context context,
      SharedPreferences sharedPrefs, LanguageRemote languageRemote,
      SchedulerProvider appScheduler, io.reactivex.disposables.CompositeDisposable scheduler) {
    return Preconditions.checkNotNull(instance.provideLanguageRepository(context, sharedPrefs, languageRemote, appScheduler, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the public constructor; LanguagePreferenceComponent uses this form.
   */
  public static ViewModelModuleFactory create(ChangeLanguageModule languageModule,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<LanguageRemote> languageRemoteProvider,
      Provider<SchedulerProvider> appSchedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ViewModelModuleFactory(languageModule, contextProvider, preferencesProvider, languageRemoteProvider, appSchedulerProvider, disposableProvider);
  }
}
