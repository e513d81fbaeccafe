/*
 * Produces the CheckoutViewModelFactory from the app.referral.data.MemberRepository and a
 * CompositeDisposable through ReferralModule.provideReferralPresenter. It is the last step of the
 * referral graph: its output is what DaggerReferAndEarnComponent hands to ReferAndEarnFragment.
 */
package app.referandearn.di;

import app.referral.data.MemberRepository;
import app.checkout.viewmodel.CheckoutViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractorFactory implements Provider<CheckoutViewModelFactory> {
    private final ReferralModule module;
    private final Provider<MemberRepository> presenterProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public InteractorFactory(ReferralModule module, Provider<MemberRepository> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public CheckoutViewModelFactory get() {
        // The repository is fetched before the disposable. Building the repository already
        // resolves the cached disposable, so the second call returns that same shared instance.
        return provideInteractor(module, presenterProvider.get(), disposableProvider.get());
    }

    public static InteractorFactory create(ReferralModule module, Provider<MemberRepository> presenterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider){
        return new InteractorFactory(module,presenterProvider,disposableProvider);
    }

    public static CheckoutViewModelFactory provideInteractor(ReferralModule instance, MemberRepository presenter, io.reactivex.disposables.CompositeDisposable disposable) {
        return Preconditions.checkNotNull(instance.provideReferralPresenter(presenter, disposable), "Cannot return null from a non-@Nullable @Provides method");
    }
}
