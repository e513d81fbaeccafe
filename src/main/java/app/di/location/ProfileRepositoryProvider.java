/*
 * Supplies the DataHelper that StoreDetailsModule.provideDataHelper builds from a Context, a
 * SharedPreferences.Editor and a SchedulerProvider, and throws a NullPointerException if the
 * module returns null.
 */
package app.di.location;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileRepositoryProvider implements Provider<DataHelper> {
  private final StoreDetailsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ProfileRepositoryProvider(StoreDetailsModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.editorProvider = editorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DataHelper get() {
    // Resolves the three inputs in parameter order on each call. The editor and scheduler come
    // from uncached AppComponent adapters, so each unwrapped call looks them up again.
    return provideProfileRepository(module, contextProvider.get(), editorProvider.get(), schedulerProvider.get());
  }

  public static ProfileRepositoryProvider create(StoreDetailsModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ProfileRepositoryProvider(module, contextProvider, editorProvider, schedulerProvider);
  }

  /**
   * The parameter named preferences is a SharedPreferences.Editor, not a SharedPreferences.
   */
  public static DataHelper provideProfileRepository(StoreDetailsModule instance, Context context,
      SharedPreferences.Editor preferences, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.provideDataHelper(context, preferences, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
