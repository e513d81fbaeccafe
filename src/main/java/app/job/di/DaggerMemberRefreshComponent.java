/*
 * Supplies MemberRefreshTokenJob with its sync handler, built from MemberModule and the core
 * AppDependencies. initialize() links plain lambda providers, so one get() of the handler provider
 * creates a new CompositeDisposable, data helper, member database provider, local and remote
 * sources and web service. These go, with values read from the core, into
 * provideMemberSyncRepository.
 */
package app.job.di;

import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.MemberRepository;
import com.symelor.data.remote.api.RemoteApi;
import app.core.deps.AppDependencies;
import app.job.MemberRefreshTokenJob;
import app.job.member.MemberLocalDataSource;
import app.job.member.MemberRemoteDataSource;
import app.job.member.MemberSyncHandler;
import app.job.module.JobInjector;
import app.job.module.MemberModule;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

/**
 * The token refresh job's graph (MemberModule) on the core dependencies. Nothing is scoped: each
 * run of the job gets new objects, as MemberModule's unscoped providers say.
 */
public final class DaggerMemberRefreshComponent implements JobInjector {
  private final AppDependencies core;

  private final MemberModule module;

  /**
   * The only provider kept as a field; the others live only as captures inside this lambda chain.
   */
  private Provider<MemberSyncHandler> memberSyncRepositoryProvider;

  private DaggerMemberRefreshComponent(MemberModule module, AppDependencies core) {
    this.core = core;
    this.module = module;
    initialize();
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize() {
    Provider<CompositeDisposable> compositeDisposableProvider = module::provideCompositeDisposable;
    Provider<DataHelper> dataHelperProvider = () -> module.provideMemberDataHelper(core.getContext(), core.getEditor(), core.getApiService());
    Provider<MemberRepository> memberDbProvider = () -> module.provideMemberDbProvider(core.getContext());
    Provider<MemberLocalDataSource> localDataSourceProvider = () -> module.provideLocalDataSource(memberDbProvider.get());
    Provider<RemoteApi> webServiceProvider = () -> module.provideWebService(core.getRetrofit());
    Provider<MemberRemoteDataSource> remoteDataSourceProvider = () -> module.provideRemoteDataSource(
        webServiceProvider.get(), core.getGson(), core.getPreferences());
    // Each get() repeats the whole chain, so two inject() calls give two handlers with separate
    // disposables and sources.
    this.memberSyncRepositoryProvider = () -> module.provideMemberSyncRepository(core.getContext(), core.getApiService(),
        compositeDisposableProvider.get(), remoteDataSourceProvider.get(), dataHelperProvider.get(),
        localDataSourceProvider.get(), core.getPreferences());
  }

  @Override
  public void inject(MemberRefreshTokenJob job) {
    // Each call builds the handler anew, so a job injected twice replaces its repo with a
    // different instance.
    job.repo = memberSyncRepositoryProvider.get();
  }

  public static final class Builder {
    private MemberModule memberModule;

    private AppDependencies coreComponent;

    private Builder() {
    }

    /**
     * Optional; a module passed here replaces the default made in build(), and null throws at
     * once.
     */
    public Builder memberModule(MemberModule memberModule) {
      this.memberModule = Preconditions.checkNotNull(memberModule);
      return this;
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public JobInjector build() {
      if (memberModule == null) {
        this.memberModule = new MemberModule();
      }
      // Throws IllegalStateException if coreComponent() was not called.
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new DaggerMemberRefreshComponent(memberModule, coreComponent);
    }
  }
}
