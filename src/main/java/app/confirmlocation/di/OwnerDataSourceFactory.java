package app.confirmlocation.di;

import com.symelor.data.location.api.LocationApi;

public final class OwnerDataSourceFactory implements i.a.a {
  private final ConfirmLocationModule module;
  private final i.a.a<o.l_2> ownerProvider;

  /**
   * Only stores references; the owner is not requested until get() runs.
   */
  public OwnerDataSourceFactory(ConfirmLocationModule module, i.a.a<o.l_2> ownerProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
  }

  public static OwnerDataSourceFactory create(ConfirmLocationModule module,
                                              i.a.a<o.l_2> ownerProvider) {
    return new OwnerDataSourceFactory(module, ownerProvider);
  }

  public static LocationApi provideDataSource(ConfirmLocationModule instance,
                                                       o.l_2 owner) {
    LocationApi dataSource = instance.provideAddressWebService(owner);
    f.a.b.c(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }

  @Override
  public LocationApi get() {
    // The owner is fetched on every call and handed to the module, which builds the LocationApi
    // from it. Nothing is kept between calls.
    return provideDataSource(module, ownerProvider.get());
  }
}
