/*
 * Resolves a LocationSource and a CompositeDisposable on each get() and hands both to
 * DataModule.provideLocationRepository, returning the ArrivalViewModelFactory it builds. The
 * static provideProcessor does the same with values already in hand.
 */
package app.data.di;

import app.data.repository2.LocationSource;
import arrival.viewmodel.ArrivalViewModelFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Supplies ArrivalViewModelFactory by passing a LocationSource and an CompositeDisposable to the module's
 * provideLocationRepository.
 */
public final class ProcessorFactory implements Provider<ArrivalViewModelFactory> {
  private final DataModule module;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ProcessorFactory(DataModule module, Provider<LocationSource> locationSourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.module = module;
    this.locationSourceProvider = locationSourceProvider;
    this.disposableProvider = disposableProvider;
  }

  public static ProcessorFactory create(DataModule module, Provider<LocationSource> locationSourceProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ProcessorFactory(module, locationSourceProvider, disposableProvider);
  }

  public static ArrivalViewModelFactory provideProcessor(DataModule instance, LocationSource locationSource,
      CompositeDisposable disposable) {
    // A null factory from provideLocationRepository throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationRepository(locationSource, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrivalViewModelFactory get() {
    // locationSourceProvider is resolved first; when it is a ConfigFactory, that single call also
    // resolves all six of ConfigFactory's dependencies before the disposable is fetched.
    return provideProcessor(module, locationSourceProvider.get(), disposableProvider.get());
  }
}
