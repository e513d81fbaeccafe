/*
 * Supplies the DataHelper that AppModule.providePreferenceRepository builds from a Context, a
 * SharedPreferences.Editor and a SchedulerProvider. get resolves the three providers in that
 * order, then delegates to the static method, which rejects a null DataHelper. In the component,
 * all three inputs come from AppDependencies adapters, and DoubleCheck caches the result before it
 * is handed to the provider behind cacheProvider.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;

import com.symelor.data.helper.DataHelper;

public final class PreferenceModule implements Provider<DataHelper> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SchedulerProvider> networkInfoProvider;

  public PreferenceModule(AppModule appModule, Provider<Context> contextProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> networkInfoProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.editorProvider = editorProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  public static PreferenceModule create(AppModule appModule, Provider<Context> contextProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> networkInfoProvider) {
    return new PreferenceModule(appModule, contextProvider, editorProvider, networkInfoProvider);
  }

  public static DataHelper providePreferenceRepository(AppModule instance, Context context,
      SharedPreferences.Editor editor, SchedulerProvider networkInfo) {
    DataHelper dataHelper = instance.providePreferenceRepository(context, editor, networkInfo);
    Preconditions.checkNotNull(dataHelper, "Cannot return null from a non-@Nullable @Provides method");
    return dataHelper;
  }

  @Override
  public DataHelper get() {
    // Arguments are evaluated left to right, so if the host returns null for the Context, the
    // editor and the scheduler are never requested; a null editor likewise stops the call before
    // the scheduler is requested.
    return providePreferenceRepository(appModule, contextProvider.get(), editorProvider.get(), networkInfoProvider.get());
  }
}
