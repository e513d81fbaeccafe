package e.h.n.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;

/**
 * A provider implementation for
 * {@link StoreModule#provideDataHelper(Context, SharedPreferences.Editor, SchedulerProvider)}.
 */
public final class ResourceProvider implements i.a.a<DataHelper> {
    /**
     * Builds DataHelper from a context, an editor and a scheduler provider. A class of the same
     * simple name in e.h.n.v.view provides a different type, so imports must name the right
     * package.
     */
    private final StoreModule module;

    private final i.a.a<Context> contextProvider;

    private final i.a.a<SharedPreferences.Editor> editorProvider;

    private final i.a.a<SchedulerProvider> schedulerProviderSource;

    public ResourceProvider(
            StoreModule module,
            i.a.a<Context> contextProvider,
            i.a.a<SharedPreferences.Editor> editorProvider,
            i.a.a<SchedulerProvider> schedulerProviderSource) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.editorProvider = editorProvider;
        this.schedulerProviderSource = schedulerProviderSource;
    }

    public static ResourceProvider create(
            StoreModule module,
            i.a.a<Context> contextProvider,
            i.a.a<SharedPreferences.Editor> editorProvider,
            i.a.a<SchedulerProvider> schedulerProviderSource) {
        return new ResourceProvider(module, contextProvider, editorProvider, schedulerProviderSource);
    }

    public static DataHelper provideDataStore(
            StoreModule instance,
            Context context,
            SharedPreferences.Editor editor,
            SchedulerProvider schedulerProvider) {
        DataHelper dataHelper = instance.provideDataHelper(context, editor, schedulerProvider);
        f.a.b.c(dataHelper, "Cannot return null from a non-@Nullable @Provides method");
        return dataHelper;
    }

    @Override
    public DataHelper get() {
        // All three dependencies are fetched when get() runs, not when the provider is built.
        return provideDataStore(
                module,
                contextProvider.get(),
                editorProvider.get(),
                schedulerProviderSource.get());
    }
}
