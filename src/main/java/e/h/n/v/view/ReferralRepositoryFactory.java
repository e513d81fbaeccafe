package e.h.n.v.view;

import android.content.Context;

import app.network.SchedulerProvider;
import com.app.stores.refer.data.StoreReferRemote;
import com.app.stores.refer.data.StoreReferRepository;

/**
 * A provider implementation for
 * {@link StoreReferModule#provideRepository(Context, StoreReferRemote, SchedulerProvider, h.a.y.b)}.
 */
public final class ReferralRepositoryFactory implements i.a.a<StoreReferRepository> {
    private final StoreReferModule module;

    private final i.a.a<Context> contextProvider;

    private final i.a.a<StoreReferRemote> referralRemoteProvider;

    private final i.a.a<SchedulerProvider> schedulerProviderSource;

    /**
     * Despite the field names, schedulerProviderSource carries the SchedulerProvider and
     * schedulerProvider carries the h.a.y.b value. Keep them apart when editing.
     */
    private final i.a.a<h.a.y.b> schedulerProvider;

    public ReferralRepositoryFactory(
            StoreReferModule module,
            i.a.a<Context> contextProvider,
            i.a.a<StoreReferRemote> referralRemoteProvider,
            i.a.a<SchedulerProvider> schedulerProviderSource,
            i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.referralRemoteProvider = referralRemoteProvider;
        this.schedulerProviderSource = schedulerProviderSource;
        this.schedulerProvider = schedulerProvider;
    }

    public static ReferralRepositoryFactory create(
            StoreReferModule module,
            i.a.a<Context> contextProvider,
            i.a.a<StoreReferRemote> referralRemoteProvider,
            i.a.a<SchedulerProvider> schedulerProviderSource,
            i.a.a<h.a.y.b> schedulerProvider) {
        return new ReferralRepositoryFactory(module, contextProvider, referralRemoteProvider, schedulerProviderSource, schedulerProvider);
    }

    /**
     * Named provideInteractor but returns StoreReferRepository from provideRepository. The
     * argument order of context, remote, scheduler provider and disposables mirrors that module
     * method.
     */
    public static StoreReferRepository provideInteractor(
            StoreReferModule instance,
            Context context,
            StoreReferRemote remote,
            SchedulerProvider schedulerProvider,
            h.a.y.b disposables) {
        StoreReferRepository repository = instance.provideRepository(
                context,
                remote,
                schedulerProvider,
                disposables);
        f.a.b.c(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public StoreReferRepository get() {
        // Every dependency is fetched at call time, so the referral remote provider must already
        // be wired when this runs.
        return provideInteractor(
                module,
                contextProvider.get(),
                referralRemoteProvider.get(),
                schedulerProviderSource.get(),
                schedulerProvider.get());
    }
}
