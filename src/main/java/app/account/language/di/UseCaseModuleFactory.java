/*
 * Produces a ReferralViewModelFactory from a LanguageRepository and a CompositeDisposable through
 * ChangeLanguageModule.provideReferralViewModelFactory. In LanguagePreferenceComponent it is the
 * final link, and inject hands its result to the fragment.
 */
package app.account.language.di;

import app.language.data.LanguageRepository;
import app.referral.viewmodel.ReferralViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class UseCaseModuleFactory implements Provider<ReferralViewModelFactory> {
  private final ChangeLanguageModule languageModule;

  /**
   * In LanguagePreferenceComponent, resolving this provider may in turn build the LanguageRemote
   * and RemoteApi.
   */
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public UseCaseModuleFactory(
      ChangeLanguageModule languageModule,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.languageModule = languageModule;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ReferralViewModelFactory get() {
    // Resolves languageRepositoryProvider before disposableProvider on every call. Reuse across
    // calls depends on how the component wraps this factory.
    return provideUseCase(languageModule, languageRepositoryProvider.get(), disposableProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null; the parameter named scheduler receives
   * the CompositeDisposable.
   */
  public static ReferralViewModelFactory provideUseCase(ChangeLanguageModule instance,
      LanguageRepository languageRepository, io.reactivex.disposables.CompositeDisposable scheduler) {
    return Preconditions.checkNotNull(instance.provideReferralViewModelFactory(languageRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the providers unresolved, so creating this factory builds no repository or disposable.
   */
  public static UseCaseModuleFactory create(ChangeLanguageModule languageModule,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new UseCaseModuleFactory(languageModule, languageRepositoryProvider, disposableProvider);
  }
}
