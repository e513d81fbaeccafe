package app.core.deps;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RxJava 2 call adapter factory built by the module. There are no other dependencies.
 */
public final class RxCallAdapterFactory implements Provider<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public RxCallAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  public static RxCallAdapterFactory create(NetworkModule module) {
    return new RxCallAdapterFactory(module);
  }

  /**
   * Throws NullPointerException if createRxJavaCallAdapterFactory returns null.
   */
  public static RxJava2CallAdapterFactory provideRxCallAdapter(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxCallAdapter(module);
  }
}
