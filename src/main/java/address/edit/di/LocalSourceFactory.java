/*
 * Builds a DataHelper from a Context, a SchedulerProvider and a SharedPreferences.Editor via
 * EditAddressModule.provideDataHelper. The three providers are kept until get, which resolves them
 * once per call in that order and passes them to the static provideLocalSource. A null from the
 * module raises NullPointerException with the message shown.
 */
package address.edit.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;

import com.symelor.data.helper.DataHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalSourceFactory implements Provider<DataHelper> {
  private final EditAddressModule module;

  private final Provider<Context> contextProvider;

  // Typed as SchedulerProvider though named userStore; it fills the second parameter of
  // provideDataHelper.
  private final Provider<SchedulerProvider> userStoreProvider;

  // The component supplies this Editor from AppDependencies.getEditor on every resolution.
  private final Provider<SharedPreferences.Editor> editorProvider;

  public LocalSourceFactory(EditAddressModule module, Provider<Context> contextProvider,
      Provider<SchedulerProvider> userStoreProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
    this.editorProvider = editorProvider;
  }

  @Override
  public DataHelper get() {
    return provideLocalSource(module, contextProvider.get(), userStoreProvider.get(), editorProvider.get());
  }

  public static LocalSourceFactory create(EditAddressModule module, Provider<Context> contextProvider,
      Provider<SchedulerProvider> userStoreProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new LocalSourceFactory(module, contextProvider, userStoreProvider, editorProvider);
  }

  public static DataHelper provideLocalSource(EditAddressModule instance, Context context,
      SchedulerProvider userStore, SharedPreferences.Editor editor) {
    return Preconditions.checkNotNull(instance.provideDataHelper(context, userStore, editor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
