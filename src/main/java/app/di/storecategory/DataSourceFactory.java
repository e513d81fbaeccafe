/*
 * Builds the DataHelper from a context, a preferences editor and a SchedulerProvider through the
 * module's provideDataHelper. get() resolves the three providers in the order context, editor,
 * scheduler. The static provideDataSource then makes the module call and its null check, so code
 * that already holds plain values can skip the providers.
 */
package app.di.storecategory;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Provider {
  private final StoreModule component;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DataSourceFactory(StoreModule component, Provider<Context> contextProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
    this.editorProvider = editorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DataSourceFactory create(StoreModule component,
      Provider<Context> contextProvider, Provider<SharedPreferences.Editor> editorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DataSourceFactory(component, contextProvider, editorProvider, schedulerProvider);
  }

  public static DataHelper provideDataSource(StoreModule instance, Context context,
      SharedPreferences.Editor editor, SchedulerProvider schedulerProvider) {
    // A null DataHelper from the module becomes a NullPointerException here rather than a null
    // injected further down the graph.
    return Preconditions.checkNotNull(instance.provideDataHelper(context, editor, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataHelper get() {
    // Each get() asks the module again; any caching comes from the wrapper the caller places
    // around this factory.
    return provideDataSource(component, contextProvider.get(), editorProvider.get(), schedulerProvider.get());
  }
}
