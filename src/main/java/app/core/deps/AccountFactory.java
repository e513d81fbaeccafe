/*
 * Hands out an okhttp3.ConnectionPool by calling NetworkModule.createConnectionPool on the stored
 * module each time get() runs, with no caching of its own.
 */
package app.core.deps;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a okhttp3.ConnectionPool from the module's createConnectionPool. No other dependency.
 */
public final class AccountFactory implements Provider<okhttp3.ConnectionPool> {
  private final NetworkModule module;

  public AccountFactory(NetworkModule module) {
    this.module = module;
  }

  public static AccountFactory create(NetworkModule module) {
    return new AccountFactory(module);
  }

  public static okhttp3.ConnectionPool provideAccount(NetworkModule instance) {
    // A null from createConnectionPool makes checkNotNull throw a NullPointerException carrying
    // this message instead of returning null.
    return Preconditions.checkNotNull(instance.createConnectionPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.ConnectionPool get() {
    return provideAccount(module);
  }
}
