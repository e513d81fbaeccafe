/*
 * Supplies the AddressRepository that AppModule.provideLocalStorage creates from a Context. get
 * resolves the Context anew and delegates to the static method, which throws NullPointerException
 * on a null result. The component caches it with DoubleCheck and passes it, as storageProvider,
 * only to RepositoryModule.
 */
package ixretro.symelor.com.android.ixretro.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import android.content.Context;

import com.symelor.data.address.AddressRepository;

public final class LocalStorageModule implements Provider<AddressRepository> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public LocalStorageModule(AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static LocalStorageModule create(AppModule appModule, Provider<Context> contextProvider) {
    return new LocalStorageModule(appModule, contextProvider);
  }

  public static AddressRepository provideLocalStorage(AppModule instance, Context context) {
    AddressRepository repository = instance.provideLocalStorage(context);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }

  @Override
  public AddressRepository get() {
    return provideLocalStorage(appModule, contextProvider.get());
  }
}
