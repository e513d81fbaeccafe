/*
 * Supplies the CancelOrderRepository by handing context, CancelOrderRemote, SchedulerProvider and
 * CompositeDisposable to CancelOrderModule.provideRepository. The constructor only stores the five
 * references, and nothing is resolved until get(). get() reads each provider once, in parameter
 * order, and passes the values to the static providePresenter for the null check. The component
 * memoizes this factory, so the repository is built once per component.
 */
package app.cancelorder.di;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

import android.content.Context;

import app.network.SchedulerProvider;
import app.cancelorder.data.CancelOrderRemote;
import app.cancelorder.data.CancelOrderRepository;

public final class ProvidePresenterFactory implements Provider<CancelOrderRepository> {
    private final CancelOrderModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CancelOrderRemote> cancelOrderRemoteProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> busProvider;

    public ProvidePresenterFactory(CancelOrderModule module, Provider<Context> contextProvider, Provider<CancelOrderRemote> cancelOrderRemoteProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> busProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.cancelOrderRemoteProvider = cancelOrderRemoteProvider;
        this.schedulerProvider = schedulerProvider;
        this.busProvider = busProvider;
    }

    public static ProvidePresenterFactory create(CancelOrderModule module, Provider<Context> contextProvider, Provider<CancelOrderRemote> cancelOrderRemoteProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> busProvider) {
        return new ProvidePresenterFactory(module, contextProvider, cancelOrderRemoteProvider, schedulerProvider, busProvider);
    }

    /**
     * A null repository from the module becomes a NullPointerException here rather than reaching
     * the view-model factory.
     */
    public static CancelOrderRepository providePresenter(CancelOrderModule module, Context context, CancelOrderRemote cancelOrderRemote, SchedulerProvider schedulerProvider, CompositeDisposable bus) {
        CancelOrderRepository repository = module.provideRepository(context, cancelOrderRemote, schedulerProvider, bus);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public CancelOrderRepository get() {
        // On the first call, resolving the remote also pulls Context, HomeDeliveryApi, Gson and
        // SharedPreferences. Context is therefore read from AppDependencies twice during one
        // repository build: once here and once for the remote.
        return providePresenter(module, contextProvider.get(), cancelOrderRemoteProvider.get(), schedulerProvider.get(), busProvider.get());
    }
}
