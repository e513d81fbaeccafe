/*
 * Builds an EditAddressLocalDataSource from nine injected dependencies by handing them to
 * EditAddressModule.provideAddressStore. The constructor and the static create only store the
 * module and nine providers, and nothing is resolved until get runs. get calls every provider
 * once, in declaration order, and passes the values to the static provideAddressEditPresenter.
 * That static method can also be called directly with ready values, and it throws
 * NullPointerException if the module returns null.
 */
package address.edit.di;

import android.content.Context;
import android.content.SharedPreferences;

import address.edit.data.AddressRepository;
import address.edit.data.EditAddressLocalDataSource;
import address.edit.data.EditAddressRemoteDataSource;

import app.network.SchedulerProvider;

import com.symelor.data.helper.DataHelper;
import com.symelor.data.repository.MemberRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressEditPresenterFactory implements Provider<EditAddressLocalDataSource> {
  private final EditAddressModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataHelper> localSourceProvider;

  private final Provider<MemberRepository> prefsStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<EditAddressRemoteDataSource> storeProvider;

  // Distinct from the address.edit.data.AddressRepository held by repositoryProvider; the fully
  // qualified name keeps the two types apart in this file.
  private final Provider<com.symelor.data.cart.AddressRepository> profileDataProvider;

  private final Provider<SchedulerProvider> userStoreProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

  public AddressEditPresenterFactory(EditAddressModule module,
      Provider<Context> contextProvider, Provider<DataHelper> localSourceProvider,
      Provider<MemberRepository> prefsStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<EditAddressRemoteDataSource> storeProvider,
      Provider<com.symelor.data.cart.AddressRepository> profileDataProvider,
      Provider<SchedulerProvider> userStoreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.localSourceProvider = localSourceProvider;
    this.prefsStoreProvider = prefsStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.profileDataProvider = profileDataProvider;
    this.userStoreProvider = userStoreProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public EditAddressLocalDataSource get() {
    // Each get resolves all nine providers afresh; whether a value is shared across calls depends
    // on how the caller wrapped each provider, for instance the DoubleCheck wrappers in
    // DaggerAddressComponent.
    return provideAddressEditPresenter(module, contextProvider.get(), localSourceProvider.get(), prefsStoreProvider.get(), sharedPreferencesProvider.get(), repositoryProvider.get(), storeProvider.get(), profileDataProvider.get(), userStoreProvider.get(), disposableProvider.get());
  }

  public static AddressEditPresenterFactory create(EditAddressModule module,
      Provider<Context> contextProvider, Provider<DataHelper> localSourceProvider,
      Provider<MemberRepository> prefsStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<EditAddressRemoteDataSource> storeProvider,
      Provider<com.symelor.data.cart.AddressRepository> profileDataProvider,
      Provider<SchedulerProvider> userStoreProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
    return new AddressEditPresenterFactory(module, contextProvider, localSourceProvider, prefsStoreProvider, sharedPreferencesProvider, repositoryProvider, storeProvider, profileDataProvider, userStoreProvider, disposableProvider);
  }

  // Argument order must match provideAddressStore on the module: context, localSource, prefsStore,
  // sharedPreferences, repository, store, profileData, userStore, disposable. repository and
  // profileData share the simple name AddressRepository but come from different packages, so
  // swapping them fails to compile rather than silently mixing them.
  public static EditAddressLocalDataSource provideAddressEditPresenter(EditAddressModule instance,
      Context context, DataHelper localSource, MemberRepository prefsStore,
      SharedPreferences sharedPreferences, AddressRepository repository,
      EditAddressRemoteDataSource store,
      com.symelor.data.cart.AddressRepository profileData, SchedulerProvider userStore,
      io.reactivex.disposables.CompositeDisposable disposable) {
    // A null from the module surfaces here as a NullPointerException carrying the message below
    // instead of reaching the consumer.
    return Preconditions.checkNotNull(instance.provideAddressStore(context, localSource, prefsStore, sharedPreferences, repository, store, profileData, userStore, disposable), "Cannot return null from a non-@Nullable @Provides method");
  }
}
