/*
 * Supplies a CompositeDisposable from AppModule.provideCompositeDisposable, which takes no inputs.
 * Each get() calls the module again. DaggerHomeComponent wraps this class in DoubleCheck so that
 * one instance is shared across its bindings.
 */
package app.di4;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThreadSchedulerProvider implements Provider<io.reactivex.disposables.CompositeDisposable> {
  private final AppModule module;

  public ThreadSchedulerProvider(AppModule module) {
    this.module = module;
  }

  public static io.reactivex.disposables.CompositeDisposable provideCompositeDisposable(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadSchedulerProvider create(AppModule module) {
    return new ThreadSchedulerProvider(module);
  }

  @Override
  public io.reactivex.disposables.CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }
}
