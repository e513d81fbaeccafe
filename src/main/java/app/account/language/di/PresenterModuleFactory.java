/*
 * Supplies the LanguageRemote by resolving Gson, RemoteApi and SharedPreferences from the
 * providers it was given and passing them to ChangeLanguageModule.provideLanguageRemote.
 */
package app.account.language.di;

import android.content.SharedPreferences;

import app.language.data.LanguageRemote;
import com.google.gson.Gson;
import com.symelor.data.remote.api.RemoteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class PresenterModuleFactory implements Provider<LanguageRemote> {
  private final ChangeLanguageModule languageModule;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteApi> remoteApiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public PresenterModuleFactory(
      ChangeLanguageModule languageModule,
      Provider<Gson> gsonProvider,
      Provider<RemoteApi> remoteApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.languageModule = languageModule;
    this.gsonProvider = gsonProvider;
    this.remoteApiProvider = remoteApiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LanguageRemote get() {
    // Resolves its three inputs on every call; LanguagePreferenceComponent wraps it in
    // DoubleCheck, so there it runs once.
    return providePresenter(languageModule, gsonProvider.get(), remoteApiProvider.get(), preferencesProvider.get());
  }

  public static LanguageRemote providePresenter(ChangeLanguageModule instance, Gson gson,
      RemoteApi remoteApi, SharedPreferences sharedPrefs) {
    // A null LanguageRemote from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideLanguageRemote(gson, remoteApi, sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the providers; none of them is resolved until get().
   */
  public static PresenterModuleFactory create(ChangeLanguageModule languageModule,
      Provider<Gson> gsonProvider, Provider<RemoteApi> remoteApiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PresenterModuleFactory(languageModule, gsonProvider, remoteApiProvider, preferencesProvider);
  }
}
