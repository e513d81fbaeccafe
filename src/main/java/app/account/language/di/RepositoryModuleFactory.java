/*
 * Turns a Retrofit instance, fetched from its provider on each get(), into a RemoteApi through
 * ChangeLanguageModule.provideMemberWebService.
 */
package app.account.language.di;

import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
public final class RepositoryModuleFactory implements Provider<RemoteApi> {
  private final ChangeLanguageModule languageModule;

  private final Provider<Retrofit> apiServiceProvider;

  public RepositoryModuleFactory(ChangeLanguageModule languageModule,
      Provider<Retrofit> apiServiceProvider) {
    this.languageModule = languageModule;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteApi get() {
    return provideRepository(languageModule, apiServiceProvider.get());
  }

  public static RemoteApi provideRepository(ChangeLanguageModule instance, Retrofit apiService) {
    // Throws NullPointerException if the module returns null; being static, it can be called with
    // a Retrofit directly, without a provider.
    return Preconditions.checkNotNull(instance.provideMemberWebService(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModuleFactory create(ChangeLanguageModule languageModule,
      Provider<Retrofit> apiServiceProvider) {
    return new RepositoryModuleFactory(languageModule, apiServiceProvider);
  }
}
