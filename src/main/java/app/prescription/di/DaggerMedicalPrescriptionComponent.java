/*
 * Gives MedicalPrescriptionActivity a view model factory built from a lazy chain: the remote
 * source, then a repository over that source, then the factory over the repository. One
 * CompositeDisposable is shared by the repository and the factory. Every object is first built
 * when inject calls get().
 */
package app.prescription.di;

import app.core.deps.AppDependencies;
import app.prescription.data.PrescriptionRemoteSource;
import app.prescription.data.PrescriptionRepository;
import app.prescription.viewmodel.PrescriptionViewModelFactory;
import com.symelor.homedelivery.medicalPrescription.view.MedicalPrescriptionActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the prescription upload screen from PrescriptionModule: its remote source, repository and view
 * model factory. Module-built objects are cached once per component; values from AppDependencies are
 * fetched again on every request.
 */
public final class DaggerMedicalPrescriptionComponent implements PrescriptionInjector {
  /**
   * Message for the NullPointerException raised when a module method hands back null during a
   * provider's first build.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final PrescriptionModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<PrescriptionRemoteSource> remoteProvider;

  private Provider<PrescriptionRepository> repositoryProvider;

  private Provider<PrescriptionViewModelFactory> viewModelFactoryProvider;

  /**
   * Providers are only wired here, and no module method runs until the first get().
   */
  private DaggerMedicalPrescriptionComponent(PrescriptionModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    // provideDeliveryLocationProvider is called once here for the remote source and once more in
    // the repository provider. Its result is not shared through a cached provider.
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRemoteSource(component.getContext(), module.provideWebService(component.getRetrofit()), module.provideDeliveryLocationProvider(), component.getPreferences(), component.getGson()), NOT_NULL));
    // Building the repository first builds the remote source and the disposable if needed.
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideRepository(component.getContext(), remoteProvider.get(), module.provideDeliveryLocationProvider(), component.getApiService(), component.getPreferences(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MedicalPrescriptionActivity activity) {
    // The activity's vmFactory field receives the same cached factory on every inject.
    activity.vmFactory = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private PrescriptionModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * No setter exists for module, so build() always uses a fresh PrescriptionModule. A missing
     * appComponent makes build() throw IllegalStateException.
     */
    public PrescriptionInjector build() {
      if (module == null) {
        this.module = new PrescriptionModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerMedicalPrescriptionComponent(module, appComponent);
    }
  }
}
