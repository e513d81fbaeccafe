/*
 * Supplies the module's CompositeDisposable through a Provider: get() forwards to the static
 * provideDisposable, which turns a null result into a NullPointerException. No instance is kept
 * here, so sharing one disposable depends on the caller wrapping this factory in DoubleCheck, as
 * the component does.
 */
package com.symelor.account.editprofile.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the disposables instance from {@link EditProfileModule}.
 */
public final class DisposableFactory implements Provider {
    private final EditProfileModule module;

    public DisposableFactory(EditProfileModule module) {
        this.module = module;
    }

    public static io.reactivex.disposables.CompositeDisposable provideDisposable(EditProfileModule instance) {
        return Preconditions.checkNotNull(instance.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DisposableFactory create(EditProfileModule module) {
        return new DisposableFactory(module);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideDisposable(module);
    }
}
