package app.di.supportlocalshop;

import android.content.Context;

import com.google.gson.Gson;

import app.common.res.config.RemoteConfig;
import app.network.SchedulerProvider;
import app.support.data.SupportRemoteSource;
import app.support.data.SupportRepository;

/**
 * Produces the SupportRepository through supportModule.provideSupportRepository from six upstream
 * providers.
 */
public final class ProvideControllerFactory implements i.a.a {
    private final SupportModule supportModule;
    private final i.a.a<Context> contextProvider;
    private final i.a.a<SchedulerProvider> schedulerProvider;
    private final i.a.a<SupportRemoteSource> supportRemoteSourceProvider;
    private final i.a.a<RemoteConfig> remoteConfigProvider;
    private final i.a.a<h.a.y.b> routerProvider;
    private final i.a.a<Gson> gsonProvider;

    public ProvideControllerFactory(SupportModule supportModule, i.a.a<Context> contextProvider, i.a.a<SchedulerProvider> schedulerProvider, i.a.a<SupportRemoteSource> supportRemoteSourceProvider, i.a.a<RemoteConfig> remoteConfigProvider, i.a.a<h.a.y.b> routerProvider, i.a.a<Gson> gsonProvider) {
        this.supportModule = supportModule;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.supportRemoteSourceProvider = supportRemoteSourceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.routerProvider = routerProvider;
        this.gsonProvider = gsonProvider;
    }

    public static ProvideControllerFactory create(SupportModule supportModule, i.a.a<Context> contextProvider, i.a.a<SchedulerProvider> schedulerProvider, i.a.a<SupportRemoteSource> supportRemoteSourceProvider, i.a.a<RemoteConfig> remoteConfigProvider, i.a.a<h.a.y.b> routerProvider, i.a.a<Gson> gsonProvider) {
        return new ProvideControllerFactory(supportModule, contextProvider, schedulerProvider, supportRemoteSourceProvider, remoteConfigProvider, routerProvider, gsonProvider);
    }

    /**
     * rxBus (routerProvider in the field) is the same h.a.y.b source the component gives the
     * view-model factory. Gson goes last here, unlike in the remote source.
     */
    public static SupportRepository provideSupportRepository(SupportModule supportModule, Context context, SchedulerProvider schedulerProvider, SupportRemoteSource supportRemoteSource, RemoteConfig remoteConfig, h.a.y.b rxBus, Gson gson) {
        SupportRepository setupControllerFactory = supportModule.provideSupportRepository(context, schedulerProvider, supportRemoteSource, remoteConfig, rxBus, gson);
        f.a.b.c(setupControllerFactory, "Cannot return null from a non-@Nullable @Provides method");
        return (SupportRepository) setupControllerFactory;
    }

    /**
     * Every call reads all six providers and asks the module again.
     */
    @Override
    public SupportRepository get() {
        return provideSupportRepository(supportModule, contextProvider.get(), schedulerProvider.get(), supportRemoteSourceProvider.get(), remoteConfigProvider.get(), routerProvider.get(), gsonProvider.get());
    }
}
