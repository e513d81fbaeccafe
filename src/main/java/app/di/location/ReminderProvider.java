/*
 * Supplies the OffersApi that StoreDetailsModule.provideOffersWebService creates from Retrofit,
 * and throws a NullPointerException if the module returns null.
 */
package app.di.location;

import com.symelor.data.offers.OffersApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReminderProvider implements Provider<OffersApi> {
  private final StoreDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReminderProvider(StoreDetailsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OffersApi get() {
    // Looks up Retrofit on each call. The component's DoubleCheck wrapper limits this to the first
    // call.
    return provideReminder(module, retrofitProvider.get());
  }

  public static ReminderProvider create(StoreDetailsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReminderProvider(module, retrofitProvider);
  }

  public static OffersApi provideReminder(StoreDetailsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideOffersWebService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
