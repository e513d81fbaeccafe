/*
 * Supplies a LocationJob with its location repository. The repository is built from the location
 * source and context of the core dependencies, plus a remote that wraps a Retrofit location
 * service, Gson and preferences. The component keeps only the module and core; all objects are
 * created inside inject().
 */
package app.modules.address.log.di;

import app.address.location.LocationJob;
import app.address.location.inject.JobInjector;
import app.address.location.inject.LocationModule;
import app.address.location.repo.AddressRemote;
import app.core.deps.AppDependencies;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The location trail job's graph (LocationModule) on the core dependencies; nothing is scoped, so
 * each run of the job gets new objects.
 */
public final class DaggerAddressLoggerComponent implements JobInjector {
  private final LocationModule module;

  private final AppDependencies core;

  private DaggerAddressLoggerComponent(LocationModule module, AppDependencies core) {
    this.module = module;
    this.core = core;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LocationJob job) {
    // These providers live only for this call and each is read once, so the chain below builds
    // exactly one web service and one remote per inject().
    Provider<LocationApi> webService = () -> module.provideAddressWebService(core.getRetrofit());
    Provider<AddressRemote> remote = () -> module.provideAddressRemote(webService.get(), core.getGson(), core.getPreferences());
    // Injecting the same job twice replaces its repo with a newly built one.
    job.repo = module.provideLocationRepo(core.getLocationSource(), core.getContext(), remote.get());
  }

  public static final class Builder {
    private LocationModule locationModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder setAppComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public JobInjector build() {
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      // A missing app dependency throws IllegalStateException here, while a missing module falls
      // back to a new LocationModule.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerAddressLoggerComponent(locationModule, appComponent);
    }
  }
}
