package app.confirmlocation.di;

import android.content.Context;

import com.symelor.data.address.ShortAddressLocalSource;

public final class ContextDataSourceFactory implements i.a.a {
  private final ConfirmLocationModule module;
  private final i.a.a<Context> contextProvider;

  /**
   * Only stores references; no Context is requested until get().
   */
  public ContextDataSourceFactory(ConfirmLocationModule module,
                                  i.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextDataSourceFactory create(ConfirmLocationModule module,
                                                i.a.a<Context> contextProvider) {
    return new ContextDataSourceFactory(module, contextProvider);
  }

  public static ShortAddressLocalSource provideDataSource(
          ConfirmLocationModule instance, Context context) {
    ShortAddressLocalSource dataSource = instance.provideShortAddressDBP(context);
    f.a.b.c(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }

  @Override
  public ShortAddressLocalSource get() {
    // The Context is fetched from contextProvider on each call. The ShortAddressLocalSource is
    // therefore built against whatever context that provider returns at that moment.
    return provideDataSource(module, contextProvider.get());
  }
}
