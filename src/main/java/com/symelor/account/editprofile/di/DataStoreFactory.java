/*
 * Adapts the module's DataHelper method to a javax.inject Provider. The constructor stores the
 * module and three input providers. get() pulls a Context, a SharedPreferences.Editor and a
 * SchedulerProvider and passes them to the module through provideDataStore. No result is kept, so
 * each get() builds a new DataHelper unless the caller caches it, as the component does with
 * DoubleCheck.
 */
package com.symelor.account.editprofile.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import com.symelor.data.helper.DataHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link DataHelper} from {@link EditProfileModule}.
 */
public final class DataStoreFactory implements Provider {
    private final EditProfileModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences.Editor> editorProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public DataStoreFactory(EditProfileModule module, Provider<Context> contextProvider,
            Provider<SharedPreferences.Editor> editorProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.editorProvider = editorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DataStoreFactory create(EditProfileModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences.Editor> editorProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new DataStoreFactory(module, contextProvider, editorProvider, schedulerProvider);
    }

    /**
     * Can be called without a factory instance when the inputs are already at hand. If
     * provideDataHelper returns null, checkNotNull throws NullPointerException with the message
     * below instead of passing null on.
     */
    public static DataHelper provideDataStore(EditProfileModule instance, Context context,
            SharedPreferences.Editor editor, SchedulerProvider scheduler) {
        return Preconditions.checkNotNull(instance.provideDataHelper(context, editor, scheduler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Inputs are pulled in argument order, context first; if one provider throws, the later ones
     * and the module are not called.
     */
    @Override
    public DataHelper get() {
        return provideDataStore(module,
                contextProvider.get(),
                editorProvider.get(),
                schedulerProvider.get());
    }
}
