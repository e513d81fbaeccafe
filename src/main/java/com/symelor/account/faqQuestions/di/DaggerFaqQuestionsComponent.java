/*
 * Wires the FAQ questions screen. The builder supplies a module and the core dependencies, the
 * constructor chains memoized providers (web service, remote source, repository, view model
 * factory), and inject assigns the factory to the fragment's vmf field. Each provider runs its
 * module method at most once per component, on the first inject, which is also when Retrofit,
 * preferences, Gson and the API service are first read from the core.
 */
package com.symelor.account.faqQuestions.di;

import app.core.deps.AppDependencies;
import app.favourites.viewmodel.FavouritesViewModelFactory;
import com.symelor.account.faqQuestions.view.FaqQuestionsFragment;
import com.symelor.data.faq.api.FaqApi;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import faq.data.FaqRemote;
import faq.data.FaqRepository;
import faq.di.FaqComponent;
import faq.di.FaqModule;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The FAQ questions graph (faq.di.FaqModule) on the core dependencies; one disposable container
 * per component.
 */
public final class DaggerFaqQuestionsComponent implements FaqComponent {
  private Provider<FavouritesViewModelFactory> viewModelFactoryProvider;

  private DaggerFaqQuestionsComponent(FaqModule module, AppDependencies core) {
    // This is one shared disposable container, because the repository and the factory both call
    // disposables.get() and receive the same object.
    Provider<CompositeDisposable> disposables = DoubleCheck.provider(module::provideCompositeDisposable);
    Provider<FaqApi> webService = DoubleCheck.provider(() -> module.provideSupportWebService(core.getRetrofit()));
    Provider<FaqRemote> remote = DoubleCheck.provider(() -> module.provideFaqRemote(
        webService.get(), core.getPreferences(), core.getGson()));
    Provider<FaqRepository> repository = DoubleCheck.provider(() -> module.provideFaqRepository(
        remote.get(), core.getApiService(), disposables.get()));
    this.viewModelFactoryProvider = DoubleCheck.provider(() -> module.provideFaqPresenter(repository.get(), disposables.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(FaqQuestionsFragment fragment) {
    // Repeated injections hand out one factory instance rather than a new one for each fragment.
    fragment.vmf = viewModelFactoryProvider.get();
  }

  public static final class Builder {
    private FaqModule faqModule;

    private AppDependencies appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException right away instead of at build time.
     */
    public Builder faqModule(FaqModule faqModule) {
      this.faqModule = Preconditions.checkNotNull(faqModule);
      return this;
    }

    public Builder appComponent(AppDependencies appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FaqComponent build() {
      if (faqModule == null) {
        this.faqModule = new FaqModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppDependencies.class);
      return new DaggerFaqQuestionsComponent(faqModule, appComponent);
    }
  }
}
