/*
 * Supplies the add-address AddressRepository by resolving a Context, the local source, the remote
 * source, a SchedulerProvider and a CompositeDisposable, then passing all five to
 * AddressModule.provideAddressRepository. It has no cache of its own. In AddAddressComponent the
 * two sources, the disposable and this repository itself are each cached, while Context and
 * SchedulerProvider are read from AppDependencies whenever this get() runs.
 */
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

  private final Provider<AddressLocalSource> localSourceProvider;

  private final Provider<AddressRemoteSource> remoteSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public CoordinatorFactory(AddressModule module, Provider<Context> contextProvider,
      Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public AddressRepository get() {
    // Resolution order decides where failures appear. The local side (database and delivery store)
    // is built before the remote source, so a null Retrofit or Gson surfaces only after the local
    // side exists. The disposable is resolved last.
    return provideCoordinator(module, contextProvider.get(), localSourceProvider.get(), remoteSourceProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  // Can be called directly with ready objects, bypassing all providers. A null result from the
  // module throws NullPointerException.
  public static AddressRepository provideCoordinator(AddressModule instance, Context context,
      AddressLocalSource localSource, AddressRemoteSource remoteSource,
      SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    return Preconditions.checkNotNull(instance.provideAddressRepository(context, localSource, remoteSource, schedulerProvider, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CoordinatorFactory create(AddressModule module,
      Provider<Context> contextProvider, Provider<AddressLocalSource> localSourceProvider,
      Provider<AddressRemoteSource> remoteSourceProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new CoordinatorFactory(module, contextProvider, localSourceProvider, remoteSourceProvider, schedulerProvider, disposableProvider);
  }
}
