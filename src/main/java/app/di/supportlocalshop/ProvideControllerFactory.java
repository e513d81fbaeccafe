/*
 * Supplies the SupportRepository by passing context, SchedulerProvider, SupportRemoteSource,
 * RemoteConfig, CompositeDisposable and Gson to SupportModule.provideSupportRepository. create and
 * the constructor only capture the module and six providers. get() resolves the providers in that
 * order on each call, and the static provideSupportRepository checks the module result for null.
 * Caching is left to the component, which wraps this factory in DoubleCheck. There is thus one
 * repository per component, and its SupportRemoteSource and CompositeDisposable are the
 * component's single memoized instances.
 */
package app.di.supportlocalshop;

import android.content.Context;

import com.google.gson.Gson;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.support.data.SupportRemoteSource;
import app.support.data.SupportRepository;

public final class ProvideControllerFactory implements javax.inject.Provider<SupportRepository> {
    private final SupportModule supportModule;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<SupportRemoteSource> supportRemoteSourceProvider;
    private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider;
    private final javax.inject.Provider<Gson> gsonProvider;

    /**
     * References are stored as given. A null provider is not rejected here and only surfaces as a
     * NullPointerException in get().
     */
    public ProvideControllerFactory(SupportModule supportModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<SupportRemoteSource> supportRemoteSourceProvider, javax.inject.Provider<RemoteConfig> remoteConfigProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider, javax.inject.Provider<Gson> gsonProvider) {
        this.supportModule = supportModule;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.supportRemoteSourceProvider = supportRemoteSourceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.rxBusProvider = rxBusProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ProvideControllerFactory create(SupportModule supportModule, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<SupportRemoteSource> supportRemoteSourceProvider, javax.inject.Provider<RemoteConfig> remoteConfigProvider, javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> rxBusProvider, javax.inject.Provider<Gson> gsonProvider) {
        return new ProvideControllerFactory(supportModule, contextProvider, schedulerProvider, supportRemoteSourceProvider, remoteConfigProvider, rxBusProvider, gsonProvider);
    }

    /**
     * rxBus is the same io.reactivex.disposables.CompositeDisposable source the component gives the
     * view-model factory. Gson goes last here, unlike in the remote source.
     */
    public static SupportRepository provideSupportRepository(SupportModule supportModule, Context context, SchedulerProvider schedulerProvider, SupportRemoteSource supportRemoteSource, RemoteConfig remoteConfig, io.reactivex.disposables.CompositeDisposable rxBus, Gson gson) {
        SupportRepository supportRepository = supportModule.provideSupportRepository(context, schedulerProvider, supportRemoteSource, remoteConfig, rxBus, gson);
        dagger.internal.Preconditions.checkNotNull(supportRepository, "Cannot return null from a non-@Nullable @Provides method");
        return supportRepository;
    }

    @Override
    public SupportRepository get() {
        // The first call builds the remote source, which itself pulls context, preferences,
        // AddressRepository, Gson and HomeDeliveryApi. Context and Gson are also read here for the
        // repository, so each is read twice in total.
        return provideSupportRepository(supportModule, contextProvider.get(), schedulerProvider.get(), supportRemoteSourceProvider.get(), remoteConfigProvider.get(), rxBusProvider.get(), gsonProvider.get());
    }
}
