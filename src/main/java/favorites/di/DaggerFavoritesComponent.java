/*
 * Injects a FavoriteView with a repository and a disposable container, building both from
 * FavoritesModule and values read off AppDependencies. The constructor wraps the database, local
 * source, web service and remote source in DoubleCheck providers. The local source waits on the
 * database and the remote source on the web service. The private accessors read the core
 * dependencies and fail on null each time they are called. The Builder requires AppDependencies
 * and falls back to a new FavoritesModule when none is given.
 */
package favorites.di;

import android.content.Context;
import android.content.SharedPreferences;
import app.core.deps.AppDependencies;
import app.network.SchedulerProvider;
import com.google.gson.Gson;
import com.symelor.data.favorite.api.FavoriteApi;
import com.symelor.data.startup.AppDbInitializer;
import com.symelor.favorites.view.FavoriteView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import favorites.data.FavoritesLocalSource;
import favorites.data.FavoritesRemoteSource;
import favorites.data.FavoritesRepository;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The favourites graph of FavoriteView: FavoritesModule over the app's core dependencies. The
 * database, the local and remote sources and the web service are kept once per component; every
 * inject gets a new repository and CompositeDisposable, as the module's unscoped methods say.
 */
public final class DaggerFavoritesComponent implements FavoriteViewInjector {
  private final FavoritesModule favoritesModule;

  private final AppDependencies coreComponent;

  private final Provider<AppDbInitializer> favoritesDbProvider;

  private final Provider<FavoritesLocalSource> localSourceProvider;

  private final Provider<FavoriteApi> webServiceProvider;

  private final Provider<FavoritesRemoteSource> remoteSourceProvider;

  private DaggerFavoritesComponent(FavoritesModule favoritesModuleParam, AppDependencies coreComponentParam) {
    this.favoritesModule = favoritesModuleParam;
    this.coreComponent = coreComponentParam;
    // DoubleCheck.provider memoizes: the lambda runs on the first get() only, under a lock, and
    // later calls return that same database.
    this.favoritesDbProvider = DoubleCheck.provider(() -> favoritesModule.provideFavoritesDb(context()));
    // The first get() here also forces the database provider, so asking for the local source alone
    // opens the database.
    this.localSourceProvider = DoubleCheck.provider(() -> favoritesModule.provideFavoritesLocalSource(
        favoritesDbProvider.get(), preferences(), scheduler()));
    this.webServiceProvider = DoubleCheck.provider(() -> favoritesModule.provideWebService(retrofit()));
    // Building the remote source first builds the Retrofit web service through webServiceProvider.
    this.remoteSourceProvider = DoubleCheck.provider(() -> favoritesModule.provideFavoritesRemoteSource(
        webServiceProvider.get(), preferences(), gson()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private Context context() {
    return Preconditions.checkNotNull(coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  private SharedPreferences preferences() {
    return Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  private SchedulerProvider scheduler() {
    // The SchedulerProvider comes from the core component's getApiService; it is not cached and is
    // fetched again on each call.
    return Preconditions.checkNotNull(coreComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
  }

  private Gson gson() {
    return Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  private Retrofit retrofit() {
    return Preconditions.checkNotNull(coreComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Not wrapped in a provider, so each call asks the module for a new repository, although the
   * local and remote sources it receives are the cached ones.
   */
  private FavoritesRepository favoritesRepository() {
    return favoritesModule.provideFavoritesRepository(localSourceProvider.get(), remoteSourceProvider.get(),
        scheduler(), favoritesModule.provideCompositeDisposable());
  }

  @Override
  public void inject(FavoriteView favoriteView) {
    // The presenter and then the disposable are set on the view through the FavoriteView
    // injector's static setters.
    com.symelor.favorites.view.FavoriteViewInjector.setPresenter(favoriteView, favoritesRepository());
    com.symelor.favorites.view.FavoriteViewInjector.setDisposable(favoriteView, favoritesModule.provideCompositeDisposable());
  }

  public static final class Builder {
    private FavoritesModule favoritesModule;

    private AppDependencies coreComponent;

    private Builder() {
    }

    public Builder favoritesModule(FavoritesModule favoritesModule) {
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder coreComponent(AppDependencies coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * A missing FavoritesModule is replaced with a default one; a missing AppDependencies makes
     * checkBuilderRequirement throw an IllegalStateException naming the class.
     */
    public FavoriteViewInjector build() {
      if (favoritesModule == null) {
        this.favoritesModule = new FavoritesModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
      return new DaggerFavoritesComponent(favoritesModule, coreComponent);
    }
  }
}
