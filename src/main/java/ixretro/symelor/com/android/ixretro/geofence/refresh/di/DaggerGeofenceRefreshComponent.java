/*
 * Wires the geofence refresh job. The constructor builds a chain of lambda providers over
 * GeofenceRefreshModule and the core AppDependencies, and inject() asks the last one for a
 * GeofenceRefresher, which it stores in the job's repository field. The refresher gets the core
 * location provider and a local source built on the module's geofence database and the core
 * getApiService() value. It also gets a remote source built on preferences, Gson and the
 * GeofenceApi made from Retrofit. The Builder requires the core dependencies and falls back to a
 * new module.
 */
package ixretro.symelor.com.android.ixretro.geofence.refresh.di;

import app.core.deps.AppDependencies;
import com.symelor.data.geofence.api.GeofenceApi;
import com.symelor.data.geofence.repository.GeofenceRepository;
import dagger.internal.Preconditions;
import ixretro.symelor.com.android.ixretro.geofence.refresh.GeofenceRefreshJob;
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceLocalSource;
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRefresher;
import ixretro.symelor.com.android.ixretro.geofence.refresh.data.GeofenceRemoteSource;
import javax.inject.Provider;

/**
 * The refresh job's graph: GeofenceRefreshModule over the core graph. Nothing is scoped, so every
 * inject builds a new refresher (and with it a new repository, sources and API).
 */
public final class DaggerGeofenceRefreshComponent implements GeofenceRefreshComponent {
    private final Provider<GeofenceRefresher> refresherProvider;

    private DaggerGeofenceRefreshComponent(final GeofenceRefreshModule module, final AppDependencies core) {
        // Of the core values used here, only Retrofit is null-checked before the module builds the
        // GeofenceApi; a null throws NullPointerException with this message.
        Provider<GeofenceApi> webServiceProvider = () -> module.provideRefreshWebService(
                Preconditions.checkNotNull(core.getRetrofit(), "Cannot return null from a non-@Nullable component method"));
        Provider<GeofenceRepository> databaseProvider = () -> module.provideGeofenceDatabase(core.getContext());
        Provider<GeofenceLocalSource> localProvider = () -> module.provideLocalSource(databaseProvider.get(), core.getApiService());
        Provider<GeofenceRemoteSource> remoteProvider = () -> module.provideRemoteSource(
                core.getPreferences(), core.getGson(), webServiceProvider.get());
        // The argument order fixes the build order on each call: the location provider first, then
        // the local source with its database, then the remote source with its web service last.
        this.refresherProvider = () -> module.provideRefresher(core.getLocationProvider(), localProvider.get(), remoteProvider.get());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GeofenceRefreshJob job) {
        job.repository = refresherProvider.get();
    }

    public static final class Builder {
        private GeofenceRefreshModule geofenceRefreshModule;

        private AppDependencies coreComponent;

        private Builder() {
        }

        public Builder geofenceRefreshModule(GeofenceRefreshModule module) {
            this.geofenceRefreshModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder coreComponent(AppDependencies coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming AppDependencies when
         * coreComponent was never set.
         */
        public GeofenceRefreshComponent build() {
            if (geofenceRefreshModule == null) {
                this.geofenceRefreshModule = new GeofenceRefreshModule();
            }
            Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
            return new DaggerGeofenceRefreshComponent(geofenceRefreshModule, coreComponent);
        }
    }
}
