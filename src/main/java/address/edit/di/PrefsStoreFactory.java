/*
 * Supplies a MemberRepository that EditAddressModule.provideMemberDbp builds from the Context in
 * contextProvider. get resolves the Context per call and delegates to the static
 * providePrefsStore, which throws NullPointerException on a null result.
 */
package address.edit.di;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrefsStoreFactory implements Provider<MemberRepository> {
  private final EditAddressModule module;

  private final Provider<Context> contextProvider;

  public PrefsStoreFactory(EditAddressModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MemberRepository get() {
    return providePrefsStore(module, contextProvider.get());
  }

  public static PrefsStoreFactory create(EditAddressModule module,
      Provider<Context> contextProvider) {
    return new PrefsStoreFactory(module, contextProvider);
  }

  // The same MemberRepository is consumed as remoteSource by AddressRepositoryFactory and as
  // prefsStore by AddressEditPresenterFactory.
  public static MemberRepository providePrefsStore(EditAddressModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMemberDbp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
