/*
 * Builds the LocationApi by handing a Retrofit instance to the module's provideAddressWebService.
 * The Retrofit comes from ownerProvider at get time, and provideDataSource fails fast on a null
 * result.
 */
package app.confirmlocation.di;

import com.symelor.data.location.api.LocationApi;

public final class OwnerDataSourceFactory implements javax.inject.Provider {
  private final ConfirmLocationModule module;
  /**
   * In ComponentImpl this is the RetrofitProvider adapter, so each get() asks AppComponent for
   * Retrofit anew.
   */
  private final javax.inject.Provider<retrofit2.Retrofit> ownerProvider;

  public OwnerDataSourceFactory(ConfirmLocationModule module, javax.inject.Provider<retrofit2.Retrofit> ownerProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
  }

  public static OwnerDataSourceFactory create(ConfirmLocationModule module,
                                              javax.inject.Provider<retrofit2.Retrofit> ownerProvider) {
    return new OwnerDataSourceFactory(module, ownerProvider);
  }

  public static LocationApi provideDataSource(ConfirmLocationModule instance,
                                                       retrofit2.Retrofit owner) {
    LocationApi dataSource = instance.provideAddressWebService(owner);
    dagger.internal.Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }

  @Override
  public LocationApi get() {
    // Retrofit is fetched before the module is called, so a null Retrofit from AppComponent fails
    // in its adapter rather than inside the module.
    return provideDataSource(module, ownerProvider.get());
  }
}
