/*
 * Supplies CartLocalDataSource from the module's no-argument provideLocalDataSource and has no
 * inputs of its own. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package app.cart.di;

import app.product.repository.CartLocalDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartStoreFactory implements Provider<CartLocalDataSource> {
  private final CreateCustomProductModule module;

  public CartStoreFactory(CreateCustomProductModule module) {
    this.module = module;
  }

  public static CartStoreFactory create(CreateCustomProductModule module) {
    return new CartStoreFactory(module);
  }

  /**
   * Static entry point, so the binding can be built from a module without a factory instance.
   */
  public static CartLocalDataSource provideCartStore(CreateCustomProductModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartLocalDataSource get() {
    return provideCartStore(module);
  }
}
