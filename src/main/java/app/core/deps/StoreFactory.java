/*
 * Pairs a stored NetworkModule with a Context provider; construction resolves nothing, and every
 * get() asks contextProvider for a Context and calls createCache again, so caching is left to the
 * caller.
 */
package app.core.deps;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a okhttp3.Cache from the module's createCache, using the Context resolved at get() time.
 */
public final class StoreFactory implements Provider<okhttp3.Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public StoreFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StoreFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new StoreFactory(module, contextProvider);
  }

  public static okhttp3.Cache provideStore(NetworkModule instance, Context context) {
    // Null from createCache fails with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public okhttp3.Cache get() {
    return provideStore(module, contextProvider.get());
  }
}
