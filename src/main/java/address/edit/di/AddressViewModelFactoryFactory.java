/*
 * Supplies an AddressViewModelFactory by asking EditAddressModule for one, passing a local data
 * source and a CompositeDisposable taken from their own providers. Each get() reads both providers
 * again and builds a new factory, with no caching here. The static provideViewModelFactory does
 * the same work for a caller that already holds the three objects.
 */
package address.edit.di;

import address.edit.data.EditAddressLocalDataSource;
import app.address.viewmodel.AddressViewModelFactory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddressViewModelFactoryFactory implements Provider<AddressViewModelFactory> {
  private final EditAddressModule module;

  private final Provider<EditAddressLocalDataSource> repoProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddressViewModelFactoryFactory(EditAddressModule module,
      Provider<EditAddressLocalDataSource> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddressViewModelFactory get() {
    return provideViewModelFactory(module, repoProvider.get(), compositeDisposableProvider.get());
  }

  public static AddressViewModelFactoryFactory create(EditAddressModule module,
      Provider<EditAddressLocalDataSource> repoProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddressViewModelFactoryFactory(module, repoProvider, compositeDisposableProvider);
  }

  public static AddressViewModelFactory provideViewModelFactory(EditAddressModule instance,
      EditAddressLocalDataSource repo, CompositeDisposable compositeDisposable) {
    // A null from the module stops here with a NullPointerException carrying this message, instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(repo, compositeDisposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
