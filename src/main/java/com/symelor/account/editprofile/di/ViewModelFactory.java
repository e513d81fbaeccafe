/*
 * Last step of the chain: get() resolves the EditProfileRepository and the CompositeDisposable
 * from its two providers and passes them to provideViewModel, which asks the module for a
 * ProfileViewModelFactory. Nothing is cached here; the component's DoubleCheck wrapper makes the
 * object once and injects it into each EditProfileActivity.
 */
package com.symelor.account.editprofile.di;

import com.symelor.account.editprofile.data.EditProfileRepository;
import app.profile.viewmodel.ProfileViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link ProfileViewModelFactory} from {@link EditProfileModule}.
 */
public final class ViewModelFactory implements Provider {
    private final EditProfileModule module;

    private final Provider<EditProfileRepository> useCaseProvider;

    private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    /**
     * Both providers are stored as given; a null one fails only when get() calls it.
     */
    public ViewModelFactory(EditProfileModule module,
            Provider<EditProfileRepository> useCaseProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.disposablesProvider = disposablesProvider;
    }

    public static ViewModelFactory create(EditProfileModule module,
            Provider<EditProfileRepository> useCaseProvider,
            Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
        return new ViewModelFactory(module, useCaseProvider, disposablesProvider);
    }

    /**
     * Calls providePresenter with the use case and the io.reactivex.disposables.CompositeDisposable instance; a null result throws
     * NullPointerException.
     */
    public static ProfileViewModelFactory provideViewModel(EditProfileModule instance,
            EditProfileRepository useCase, io.reactivex.disposables.CompositeDisposable disposables) {
        return Preconditions.checkNotNull(instance.providePresenter(useCase, disposables),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The use case is resolved first. With the component wiring, it has already pulled and cached
     * the shared CompositeDisposable by the time disposablesProvider.get() runs here, so this call
     * returns that same instance.
     */
    @Override
    public ProfileViewModelFactory get() {
        return provideViewModel(module, useCaseProvider.get(), disposablesProvider.get());
    }
}
