package app.address.di;

import android.content.Context;
import app.addaddress.repo.AddressLocalSource;
import app.addaddress.repo.AddressRemoteSource;
import app.addaddress.repo.AddressRepository;
import app.network.SchedulerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoordinatorFactory implements Provider<AddressRepository> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AddressLocalSource> mapperProvider;

  private final Provider<AddressRemoteSource> serviceProvider;

  private final Provider<SchedulerProvider> networkProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider;

  public CoordinatorFactory(AddressModule module, Provider<Context> contextProvider,
      Provider<AddressLocalSource> mapperProvider,
      Provider<AddressRemoteSource> serviceProvider, Provider<SchedulerProvider> networkProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serviceProvider = serviceProvider;
    this.networkProvider = networkProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddressRepository get() {
    // Arguments are resolved left to right: the context first, then the local source, and only
    // then the remote source chain of web services, geocoder, preferences and Gson.
    return provideCoordinator(module, contextProvider.get(), mapperProvider.get(), serviceProvider.get(), networkProvider.get(), apiClientProvider.get());
  }

  public static AddressRepository provideCoordinator(AddressModule instance, Context context,
      AddressLocalSource mapper, AddressRemoteSource mRemoteSource,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideAddressRepository(context, mapper, mRemoteSource, schedulerProvider, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorFactory create(AddressModule module,
      Provider<Context> contextProvider, Provider<AddressLocalSource> mapperProvider,
      Provider<AddressRemoteSource> serviceProvider, Provider<SchedulerProvider> networkProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> apiClientProvider) {
    return new CoordinatorFactory(module, contextProvider, mapperProvider, serviceProvider, networkProvider, apiClientProvider);
  }
}
