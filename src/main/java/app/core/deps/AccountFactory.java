package app.core.deps;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a k.j_2 from the module's createConnectionPool. No other dependency.
 */
public final class AccountFactory implements Provider<k.j_2> {
  private final NetworkModule module;

  public AccountFactory(NetworkModule module) {
    this.module = module;
  }

  public static AccountFactory create(NetworkModule module) {
    return new AccountFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static k.j_2 provideAccount(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.createConnectionPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public k.j_2 get() {
    return provideAccount(module);
  }
}
