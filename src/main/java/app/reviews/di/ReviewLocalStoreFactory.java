/*
 * Creates a ReviewLocalDataSource from SharedPreferences and a SchedulerProvider through
 * ReviewModule.provideLocalDataSource. Neither input is resolved until get(), and each get() calls
 * the module again. ReviewCreateComponent keeps one result with DoubleCheck. A null from the
 * module becomes NullPointerException.
 */
package app.reviews.di;

import android.content.SharedPreferences;

import app.network.SchedulerProvider;
import stores.review.create.data.ReviewLocalDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewLocalStoreFactory implements Provider<ReviewLocalDataSource> {
    private final ReviewModule module;
    private final Provider<SharedPreferences> sharedPrefsProvider;
    private final Provider<SchedulerProvider> networkInfoProvider;

    public ReviewLocalStoreFactory(ReviewModule module, Provider<SharedPreferences> sharedPrefsProvider, Provider<SchedulerProvider> networkInfoProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
        this.networkInfoProvider = networkInfoProvider;
    }

    public static ReviewLocalStoreFactory create(ReviewModule module, Provider<SharedPreferences> sharedPrefsProvider, Provider<SchedulerProvider> networkInfoProvider) {
        return new ReviewLocalStoreFactory(module, sharedPrefsProvider, networkInfoProvider);
    }

    public static ReviewLocalDataSource provideLocalStore(ReviewModule instance, SharedPreferences preferences, SchedulerProvider networkInfo) {
        // The module receives preferences before the SchedulerProvider, matching the parameter
        // order of this method.
        return Preconditions.checkNotNull(instance.provideLocalDataSource(preferences, networkInfo), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReviewLocalDataSource get() {
        // Both values come straight from the uncached AppDependencies adapters, so each call here
        // asks AppDependencies again.
        return provideLocalStore(module, this.sharedPrefsProvider.get(), this.networkInfoProvider.get());
    }
}
