/*
 * Supplies a ShortAddressLocalSource by passing the Context from contextProvider to
 * EditAddressModule.provideShortAddressDbp. get resolves the Context on each call, and the static
 * provideDatabase throws NullPointerException if the module returns null.
 */
package address.edit.di;

import android.content.Context;

import com.symelor.data.address.ShortAddressLocalSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseFactory implements Provider<ShortAddressLocalSource> {
  private final EditAddressModule module;

  private final Provider<Context> contextProvider;

  public DatabaseFactory(EditAddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortAddressLocalSource get() {
    // Returns whatever the module builds on every call; the component wraps this factory in
    // DoubleCheck so the source is built once there.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseFactory create(EditAddressModule module,
      Provider<Context> contextProvider) {
    return new DatabaseFactory(module, contextProvider);
  }

  public static ShortAddressLocalSource provideDatabase(EditAddressModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideShortAddressDbp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
