/*
 * Builds the StoreReferRepository through StoreReferModule.provideRepository() from a Context, the
 * StoreReferRemote, a SchedulerProvider and a CompositeDisposable, and rejects a null result.
 * Construction only stores providers; get() resolves them and delegates to the static method.
 * StoreReferComponent caches the result and feeds it only to the view-model factory provider.
 */
package e.h.n.v.view;

import android.content.Context;

import app.network.SchedulerProvider;
import com.app.stores.refer.data.StoreReferRemote;
import com.app.stores.refer.data.StoreReferRepository;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreReferModule#provideRepository(Context, StoreReferRemote, SchedulerProvider, CompositeDisposable)}.
 */
public final class ReferralRepositoryFactory implements Provider<StoreReferRepository> {
    private final StoreReferModule module;

    private final Provider<Context> contextProvider;

    /**
     * Cached remote; its first resolution builds StoreApi and the address repository and reads
     * preferences and Gson.
     */
    private final Provider<StoreReferRemote> referralRemoteProvider;

    /**
     * Uncached in StoreReferComponent, so each get() here reads getApiService() again.
     */
    private final Provider<SchedulerProvider> schedulerProviderSource;

    /**
     * The same cached provider the view-model factory receives, so the repository and the factory
     * share one CompositeDisposable.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * Stores references only; none of the providers is called until get().
     */
    public ReferralRepositoryFactory(
            StoreReferModule module,
            Provider<Context> contextProvider,
            Provider<StoreReferRemote> referralRemoteProvider,
            Provider<SchedulerProvider> schedulerProviderSource,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.referralRemoteProvider = referralRemoteProvider;
        this.schedulerProviderSource = schedulerProviderSource;
        this.disposableProvider = disposableProvider;
    }

    public static ReferralRepositoryFactory create(
            StoreReferModule module,
            Provider<Context> contextProvider,
            Provider<StoreReferRemote> referralRemoteProvider,
            Provider<SchedulerProvider> schedulerProviderSource,
            Provider<CompositeDisposable> disposableProvider) {
        return new ReferralRepositoryFactory(module, contextProvider, referralRemoteProvider, schedulerProviderSource, disposableProvider);
    }

    /**
     * The argument order of context, remote, scheduler provider and disposables mirrors the module's
     * provideRepository.
     */
    public static StoreReferRepository provideRepository(
            StoreReferModule instance,
            Context context,
            StoreReferRemote remote,
            SchedulerProvider schedulerProvider,
            CompositeDisposable disposables) {
        StoreReferRepository repository = instance.provideRepository(
                context,
                remote,
                schedulerProvider,
                disposables);
        // Throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public StoreReferRepository get() {
        // Context, remote, scheduler and disposables are resolved left to right; the remote step
        // is where StoreApi and Retrofit are first touched.
        return provideRepository(
                module,
                contextProvider.get(),
                referralRemoteProvider.get(),
                schedulerProviderSource.get(),
                disposableProvider.get());
    }
}
