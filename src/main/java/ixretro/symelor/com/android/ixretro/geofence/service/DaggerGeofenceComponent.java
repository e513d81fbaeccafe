/*
 * Wires GeofenceHandlerService: inject() fills its repository, preferences and web service fields
 * from GeofenceModule and the core AppDependencies. Preferences are read from the core graph on
 * every inject and checked for null. The Builder requires the core dependencies and supplies a
 * default module when none was given.
 */
package ixretro.symelor.com.android.ixretro.geofence.service;

import app.core.deps.AppDependencies;
import com.symelor.data.geofence.repository.GeofenceRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The geofence handler service's graph: GeofenceModule over the core graph. The repository is a
 * singleton within the component; the API is created from Retrofit on each injection.
 */
public final class DaggerGeofenceComponent implements GeofenceComponent {
    private final GeofenceModule module;

    private final AppDependencies core;

    private final Provider<GeofenceRepository> geofenceDbProvider;

    private DaggerGeofenceComponent(GeofenceModule module, AppDependencies core) {
        this.module = module;
        this.core = core;
        // The lambda does not run here; DoubleCheck defers it to the first get(), then caches the
        // result under a lock and returns that same repository afterwards.
        this.geofenceDbProvider = DoubleCheck.provider(() -> module.provideGeofenceDb(core.getContext()));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(GeofenceHandlerService service) {
        service.geofenceDBP = geofenceDbProvider.get();
        service.prefs = Preconditions.checkNotNull(core.getPreferences(), "Cannot return null from a non-@Nullable component method");
        // Unlike the preferences on the line above, the Retrofit value passed here is not
        // null-checked before the module uses it.
        service.webService = module.provideWebService(core.getRetrofit());
    }

    public static final class Builder {
        private GeofenceModule geofenceModule;

        private AppDependencies coreComponent;

        private Builder() {
        }

        public Builder geofenceModule(GeofenceModule module) {
            this.geofenceModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder coreComponent(AppDependencies coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public GeofenceComponent build() {
            if (geofenceModule == null) {
                this.geofenceModule = new GeofenceModule();
            }
            Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
            return new DaggerGeofenceComponent(geofenceModule, coreComponent);
        }
    }
}
