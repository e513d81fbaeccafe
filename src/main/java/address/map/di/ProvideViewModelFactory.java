/*
 * Turns AddressModule.provideAddressDataRepository into a Provider. It gathers a Context, the
 * AddressRemoteSource, the AddressLocalSource, a SchedulerProvider and a CompositeDisposable. This
 * is the widest fan-in in the graph: one get() on a fresh component pulls in the geocoder, both
 * APIs, Retrofit, preferences, Gson and both repositories. The result is checked for null before
 * it is returned.
 */
package address.map.di;

import android.content.Context;

import app.address.creation.AddressDataRepository;
import app.address.creation.AddressLocalSource;
import app.address.creation.AddressRemoteSource;
import app.network.SchedulerProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewModelFactory implements Provider<AddressDataRepository> {
  private final AddressModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AddressRemoteSource> geoRepositoryProvider;

  private final Provider<AddressLocalSource> interactorProvider;

  private final Provider<SchedulerProvider> coreProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public ProvideViewModelFactory(AddressModule module, Provider<Context> contextProvider,
      Provider<AddressRemoteSource> geoRepositoryProvider,
      Provider<AddressLocalSource> interactorProvider,
      Provider<SchedulerProvider> coreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.coreProvider = coreProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddressDataRepository get() {
    // The arguments resolve left to right. The Context comes first, then the remote source with
    // its network inputs, then the local source, the scheduler and finally the disposable. The
    // first exception stops all later providers from being read.
    return provideViewModel(module, contextProvider.get(), geoRepositoryProvider.get(), interactorProvider.get(), coreProvider.get(), disposableProvider.get());
  }

  public static ProvideViewModelFactory create(AddressModule module,
      Provider<Context> contextProvider,
      Provider<AddressRemoteSource> geoRepositoryProvider,
      Provider<AddressLocalSource> interactorProvider,
      Provider<SchedulerProvider> coreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new ProvideViewModelFactory(module, contextProvider, geoRepositoryProvider, interactorProvider, coreProvider, disposableProvider);
  }

  public static AddressDataRepository provideViewModel(AddressModule instance, Context context,
      AddressRemoteSource remoteSource, AddressLocalSource localSource,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable disposable) {
    // The same CompositeDisposable passed here also goes to ProvideUseCaseFactory. Whatever the
    // repository adds to it or clears in it is therefore visible to the PlacesViewModelFactory.
    return Preconditions.checkNotNull(instance.provideAddressDataRepository(context, remoteSource, localSource, schedulerProvider, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
