/*
 * Supplies the CompositeDisposable from ReferralModule.provideCompositeDisposable and rejects a
 * null result. Each get() asks the module again, so sharing one instance relies on the component's
 * DoubleCheck wrapper.
 */
package app.referandearn.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisposableFactory implements Provider<io.reactivex.disposables.CompositeDisposable> {
    private final ReferralModule module;

    public DisposableFactory(ReferralModule module) {
        this.module = module;
    }


    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideDisposable(module);
    }

    public static io.reactivex.disposables.CompositeDisposable provideDisposable(ReferralModule instance) {
        return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DisposableFactory create(ReferralModule module){
        return new DisposableFactory(module);
    }
}
