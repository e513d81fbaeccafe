package app.member.di;

import android.content.SharedPreferences;
import app.core.deps.AppDependencies;
import app.member.data.MemberBonusSync;
import app.member.data.ShopApi;
import app.member.data.ShopRepository;
import app.shop.viewmodel.ProductListViewModelFactory;
import com.symelor.data.cart.AddressRepository;
import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.MemberRepository;
import com.symelor.homedelivery.elasticSearch.view.ElasticSearchFragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * Wires the product search results screen from MemberModule: the member's local and remote
 * sources, the search repository and its view model factory. Module-built objects are cached once
 * per component; values from AppDependencies are fetched again on every request.
 */
public final class DaggerElasticSearchComponent implements MemberSearchListener {
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable @Provides method";

  private final MemberModule module;

  private final AppDependencies component;

  private Provider<CompositeDisposable> disposableProvider;

  private Provider<AddressRepository> locationProvider;

  private Provider<MemberRepository> memberDatabaseProvider;

  private Provider<MemberBonusSync> localProvider;

  private Provider<ShopApi> remoteProvider;

  private Provider<DataHelper> dataHelperProvider;

  private Provider<ShopRepository> repositoryProvider;

  private Provider<ProductListViewModelFactory> viewModelFactoryProvider;

  private DaggerElasticSearchComponent(MemberModule module, AppDependencies component) {
    this.module = module;
    this.component = component;
    initialize();
  }

  /**
   * Each provider is assigned before the providers that read it.
   */
  private void initialize() {
    this.disposableProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideCompositeDisposable(), NOT_NULL));
    this.locationProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLocationProvider(), NOT_NULL));
    this.memberDatabaseProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideMemberDatabase(component.getContext()), NOT_NULL));
    this.localProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideMemberLocal(
        memberDatabaseProvider.get(), component.getPreferences(), component.getPrefsStore(), disposableProvider.get()), NOT_NULL));
    this.remoteProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideMemberRemote(
        component.getPreferences(), module.provideHomeDeliveryWebService(component.getRetrofit()),
        module.provideMemberWebService(component.getRetrofit()), locationProvider.get(), component.getGson()), NOT_NULL));
    this.dataHelperProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideDataHelper(
        component.getContext(), component.getEditor(), component.getApiService()), NOT_NULL));
    this.repositoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideMemberRepository(
        component.getContext(), localProvider.get(), remoteProvider.get(), component.getDeviceInfo(),
        component.getGson(), dataHelperProvider.get(), component.getApiService(), disposableProvider.get()), NOT_NULL));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        module.provideMemberViewModelFactory(repositoryProvider.get(), disposableProvider.get()), NOT_NULL));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onResultSelected(ElasticSearchFragment fragment) {
    fragment.vmf = viewModelFactoryProvider.get();
    fragment.scheduler = component.getApiService();
    fragment.sharedPreferences = component.getPreferences();
  }

  public static final class Builder {
    private MemberModule module;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MemberSearchListener build() {
      if (module == null) {
        this.module = new MemberModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerElasticSearchComponent(module, appComponent);
    }
  }
}
