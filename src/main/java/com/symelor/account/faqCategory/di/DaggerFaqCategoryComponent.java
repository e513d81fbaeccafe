/*
 * Builds the FAQ category screen's chain of dependencies and hands its view model factory to the
 * fragment. The builder collects the module and the core dependencies. The private constructor
 * wires lazy, memoized providers in the order web service, remote source, repository, factory, and
 * navigateTo pulls the factory through that chain on first use. Nothing is created until
 * navigateTo runs, and the core getters are only called at that point.
 */
package com.symelor.account.faqCategory.di;

import app.core.deps.AppDependencies;
import app.faq.data.FaqRemoteSource;
import app.faq.data.FaqRepository;
import app.faq.di.FaqCategoryNavigator;
import app.faq.di.FaqModule;
import com.symelor.account.faqCategory.view.FaqCategoryFragment;
import com.symelor.data.faq.api.FaqApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import faqcategory.viewmodel.FaqCategoryViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The FAQ categories graph (app.faq.di.FaqModule) on the core dependencies; one disposable
 * container per component.
 */
public final class DaggerFaqCategoryComponent implements FaqCategoryNavigator {
  private Provider<FaqCategoryViewModelFactory> viewModelFactoryProvider;

  private DaggerFaqCategoryComponent(FaqModule module, AppDependencies core) {
    // DoubleCheck memoizes, so the repository and the factory both receive the same
    // CompositeDisposable instance.
    Provider<CompositeDisposable> disposables = DoubleCheck.provider(module::provideCompositeDisposable);
    Provider<FaqApi> webService = DoubleCheck.provider(() -> module.provideSupportWebService(core.getRetrofit()));
    Provider<FaqRemoteSource> remote = DoubleCheck.provider(() -> module.provideFaqRemote(
        webService.get(), core.getPreferences(), core.getGson()));
    Provider<FaqRepository> repository = DoubleCheck.provider(() -> module.provideFaqRepository(
        remote.get(), core.getApiService(), disposables.get()));
    // Every navigateTo after the first returns this same factory, so all fragments injected by one
    // component share it.
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideFaqPresenter(repository.get(), disposables.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void navigateTo(FaqCategoryFragment faqCategoryFragment) {
    faqCategoryFragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private FaqModule faqModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    public Builder faqModule(FaqModule faqModule) {
      this.faqModule = Preconditions.checkNotNull(faqModule);
      return this;
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module may be left out and then defaults to a new FaqModule, but the core dependencies
     * are required and checkBuilderRequirement throws IllegalStateException when they are missing.
     */
    public FaqCategoryNavigator build() {
      if (faqModule == null) {
        this.faqModule = new FaqModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerFaqCategoryComponent(faqModule, appComponent);
    }
  }
}
