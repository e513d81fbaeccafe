package app.account.language.di;

import app.language.data.LanguageRepository;
import app.referral.viewmodel.ReferralViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class UseCaseModuleFactory implements Provider<ReferralViewModelFactory> {
  private final ChangeLanguageModule languageModule;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider;

  public UseCaseModuleFactory(
      ChangeLanguageModule languageModule,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    this.languageModule = languageModule;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ReferralViewModelFactory get() {
    // Resolves languageRepositoryProvider before schedulerProvider on every call. Reuse across
    // calls depends on how the component wraps this factory.
    return provideUseCase(languageModule, languageRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static form of get() for inputs that are already resolved; provideReferralViewModelFactory
   * must not return null.
   */
  public static ReferralViewModelFactory provideUseCase(ChangeLanguageModule instance,
      LanguageRepository languageRepository, io.reactivex.disposables.CompositeDisposable scheduler) {
    return Preconditions.checkNotNull(instance.provideReferralViewModelFactory(languageRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UseCaseModuleFactory create(ChangeLanguageModule languageModule,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> schedulerProvider) {
    return new UseCaseModuleFactory(languageModule, languageRepositoryProvider, schedulerProvider);
  }
}
