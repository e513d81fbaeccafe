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

  private final Provider<LocationSource> configProvider;

  private final Provider<CompositeDisposable> trackerProvider;

  public ProcessorFactory(DataModule module, Provider<LocationSource> configProvider,
      Provider<CompositeDisposable> trackerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ProcessorFactory create(DataModule module, Provider<LocationSource> configProvider,
      Provider<CompositeDisposable> trackerProvider) {
    return new ProcessorFactory(module, configProvider, trackerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ArrivalViewModelFactory provideProcessor(DataModule instance, LocationSource config,
      CompositeDisposable tracker) {
    return Preconditions.checkNotNull(instance.provideLocationRepository(config, tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ArrivalViewModelFactory get() {
    // Both providers are resolved fresh on each call. No instance is kept here.
    return provideProcessor(module, configProvider.get(), trackerProvider.get());
  }
}
