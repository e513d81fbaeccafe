/*
 * Builds a DataHelper by passing a Context, a SharedPreferences.Editor and a SchedulerProvider to
 * StoreModule.provideDataHelper(). The three dependencies stay behind providers and are resolved
 * only inside get(), so constructing this class does no work. A null result becomes a
 * NullPointerException. GlobalSearchComponent wraps it in DoubleCheck, so get() runs once per
 * component.
 */
package e.h.n.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreModule#provideDataHelper(Context, SharedPreferences.Editor, SchedulerProvider)}.
 */
public final class ResourceProvider implements Provider<DataHelper> {
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences.Editor> editorProvider;

    private final Provider<SchedulerProvider> schedulerProviderSource;

    public ResourceProvider(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences.Editor> editorProvider,
            Provider<SchedulerProvider> schedulerProviderSource) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.editorProvider = editorProvider;
        this.schedulerProviderSource = schedulerProviderSource;
    }

    public static ResourceProvider create(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences.Editor> editorProvider,
            Provider<SchedulerProvider> schedulerProviderSource) {
        return new ResourceProvider(module, contextProvider, editorProvider, schedulerProviderSource);
    }

    /**
     * Static form for callers that already hold the three arguments; get() funnels into it.
     */
    public static DataHelper provideDataStore(
            StoreModule instance,
            Context context,
            SharedPreferences.Editor editor,
            SchedulerProvider schedulerProvider) {
        DataHelper dataHelper = instance.provideDataHelper(context, editor, schedulerProvider);
        Preconditions.checkNotNull(dataHelper, "Cannot return null from a non-@Nullable @Provides method");
        return dataHelper;
    }

    @Override
    public DataHelper get() {
        // Resolves context, editor and scheduler in that order; if one of them throws, the module
        // is never called.
        return provideDataStore(
                module,
                contextProvider.get(),
                editorProvider.get(),
                schedulerProviderSource.get());
    }
}
