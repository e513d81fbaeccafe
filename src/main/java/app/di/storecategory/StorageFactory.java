package app.di.storecategory;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Depends only on the context. The com.symelor.data.repository.MemberRepository it returns feeds LocalStoreFactory.
 */
public final class StorageFactory implements Provider {
  private final StoreModule component;

  private final Provider<Context> contextProvider;

  public StorageFactory(StoreModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(StoreModule component, Provider<Context> contextProvider) {
    return new StorageFactory(component, contextProvider);
  }

  public static com.symelor.data.repository.MemberRepository provideStorage(StoreModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMemberDbProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call resolves the context again and asks the module for a com.symelor.data.repository.MemberRepository. A null result
   * fails in provideStorage.
   */
  @Override
  public com.symelor.data.repository.MemberRepository get() {
    return provideStorage(component, contextProvider.get());
  }
}
