/*
 * Wires a support screen. A RemoteConfig is read from the supplied AppDependencies and passed to
 * NormeVexModule to build a NormeVexRepository. That repository goes back into the module to build
 * a NormeVexViewModelFactory, which SupportInjector places into a SupportFragment. The builder
 * needs an AppDependencies before build() and creates a fresh module when none is set. The
 * repository and the view-model factory are each cached per component, so every fragment opened
 * through one component gets the same instances.
 */
package account.view.di;

import app.normevex.data.NormeVexRepository;
import app.normevex.viewmodel.NormeVexViewModelFactory;
import app.common.res.config.RemoteConfig;
import app.core.deps.AppDependencies;
import com.symelor.account.support.view.SupportFragment;
import com.symelor.account.support.view.SupportInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountViewComponent implements AccountSupportNavigator {
  private Provider<RemoteConfig> configProvider;

  private Provider<NormeVexRepository> presenterProvider;

  private Provider<NormeVexViewModelFactory> viewModelProvider;

  private AccountViewComponent(NormeVexModule normeVexModule,
      AppDependencies appComponent) {

    initialize(normeVexModule, appComponent);

  }

  public static AccountViewComponentBuilder newBuilder() {
    return new AccountViewComponentBuilder();
  }

  private void initialize(final NormeVexModule normeVexModule,
      final AppDependencies appComponent) {
    // This adapter is not cached and asks AppDependencies again on each get(). Its only consumer
    // is the cached repository provider, so it is read once per component.
    this.configProvider = new ComponentValueProvider(appComponent);
    // Assignment order follows dependencies because each create call captures the provider field
    // as it stands. Building the view-model provider before presenterProvider is assigned would
    // hand it null.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(normeVexModule, configProvider));
    this.viewModelProvider =
        DoubleCheck.provider(ViewStateFactory.create(normeVexModule, presenterProvider));

  }

  private SupportFragment injectView(SupportFragment supportFragment) {
    // The first call builds the chain config, then repository, then factory. Later fragments
    // receive the very same factory object.
    SupportInjector.injectPresenter(supportFragment, viewModelProvider.get());

    return supportFragment;
  }

  @Override
  public void openSupportScreen(SupportFragment target) {
    // The fragment is injected in place, so nothing needs to be returned to the caller.
    injectView(target);
  }

  private static class ComponentValueProvider implements Provider<RemoteConfig> {
    private final AppDependencies component;

    ComponentValueProvider(AppDependencies component) {
      this.component = component;
    }

    @Override
    public RemoteConfig get() {
      // getDeviceInfo() is what serves as the RemoteConfig. A null from it throws
      // NullPointerException at the moment the repository is first built, not when the component
      // is created.
      return Preconditions.checkNotNull(component.getDeviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class AccountViewComponentBuilder {
    private NormeVexModule normeVexModule;

    private AppDependencies appComponent;

    private AccountViewComponentBuilder() {
    }

    public AccountSupportNavigator build() {
      if (normeVexModule == null) {
        this.normeVexModule = new NormeVexModule();
      }
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new AccountViewComponent(normeVexModule, appComponent);
    }

    public AccountViewComponentBuilder setAppComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
