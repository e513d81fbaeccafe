/*
 * Creates the DataHelper by passing a Context, a SharedPreferences.Editor and a SchedulerProvider
 * to ReferralModule.provideDataHelper. Each get() resolves the three providers and calls the
 * module again. The component wraps this factory in DoubleCheck, so a single DataHelper feeds the
 * MemberRepository.
 */
package app.referandearn.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Provider<DataHelper> {
    private final ReferralModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences.Editor> editorProvider;
    /**
     * Supplies the SchedulerProvider that becomes the third argument of provideDataHelper.
     */
    private final Provider<SchedulerProvider> settingsProvider;

    public RepositoryFactory(ReferralModule module, Provider<Context> contextProvider, Provider<SharedPreferences.Editor> editorProvider, Provider<SchedulerProvider> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.editorProvider = editorProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DataHelper get() {
        // All three inputs come from uncached AppDependencies adapters in the component, so each
        // new DataHelper gets whatever those accessors return at that moment.
        return provideRepository(module, contextProvider.get(), editorProvider.get(), settingsProvider.get());
    }

    public static RepositoryFactory create(ReferralModule module, Provider<Context> contextProvider, Provider<SharedPreferences.Editor> editorProvider, Provider<SchedulerProvider> settingsProvider){
        return new RepositoryFactory(module,contextProvider,editorProvider,settingsProvider);
    }

    public static DataHelper provideRepository(ReferralModule instance, Context context, SharedPreferences.Editor editor, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNull(instance.provideDataHelper(context, editor,schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
