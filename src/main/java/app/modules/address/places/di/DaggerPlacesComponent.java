/*
 * Wires place autocomplete for PlacesAutoCompleteActivity. A Retrofit location service feeds a
 * remote source together with context and Gson; that source, the core schedulers and a disposable
 * container make the repository behind the view model factory. Every provider is created in the
 * constructor and cached, so each object is made once, on the first inject, and reused by later
 * injections.
 */
package app.modules.address.places.di;

import app.core.deps.AppDependencies;
import app.places.data.PlacesRemote;
import app.places.data.PlacesRepository;
import app.places.di.PlacesComponent;
import app.places.di.PlacesModule;
import app.places.viewmodel2.PlacesViewModelFactory;
import com.symelor.address.places.view.PlacesAutoCompleteActivity;
import com.symelor.data.location.api.LocationApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The place search graph (PlacesModule) on the core dependencies; one disposable container per
 * component.
 */
public final class DaggerPlacesComponent implements PlacesComponent {
  private final AppDependencies core;

  private Provider<PlacesViewModelFactory> viewModelFactoryProvider;

  private DaggerPlacesComponent(PlacesModule module, AppDependencies core) {
    this.core = core;
    // All five providers are wrapped in DoubleCheck; the disposable container is shared by the
    // repository and the factory.
    Provider<CompositeDisposable> disposables = DoubleCheck.provider(module::provideCompositeDisposable);
    // core.getRetrofit(), getContext() and getGson() are read only when these providers first run,
    // not at construction.
    Provider<LocationApi> webService = DoubleCheck.provider(() -> module.provideAddressWebService(core.getRetrofit()));
    Provider<PlacesRemote> remote = DoubleCheck.provider(() -> module.providePlacesRemote(core.getContext(), webService.get(), core.getGson()));
    Provider<PlacesRepository> repository = DoubleCheck.provider(() -> module.providePlacesRepository(
        remote.get(), core.getApiService(), disposables.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideViewModelFactory(repository.get(), disposables.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(PlacesAutoCompleteActivity activity) {
    // The activity's scheduler is core.getApiService(), read and null-checked on every inject; a
    // null throws NullPointerException with this message.
    activity.scheduler = Preconditions.checkNotNull(core.getApiService(), "Cannot return null from a non-@Nullable component method");
    activity.viewModelFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private PlacesModule placesModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder placesModule(PlacesModule placesModule) {
      this.placesModule = Preconditions.checkNotNull(placesModule);
      return this;
    }

    public Builder setAppComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PlacesComponent build() {
      if (placesModule == null) {
        this.placesModule = new PlacesModule();
      }
      // build() fails with IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerPlacesComponent(placesModule, appComponent);
    }
  }
}
