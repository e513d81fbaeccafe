/*
 * Creates a CreateReviewViewModelFactory from an OffersRepository and a CompositeDisposable by
 * calling OffersModule.provideOffersInteractor. Each get() resolves both inputs again and calls
 * the module again. In OffersComponent, both inputs and this factory sit behind DoubleCheck, so
 * only one instance results, and it shares its CompositeDisposable with the repository.
 */
package app.offers.di3;

import app.stores.offers.data.OffersRepository;
import stores.review.create.viewmodel.CreateReviewViewModelFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OffersPresenterFactory implements Provider<CreateReviewViewModelFactory> {
    private final OffersModule module;
    private final Provider<OffersRepository> useCaseProvider;
    private final Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider;

    public OffersPresenterFactory(OffersModule module, Provider<OffersRepository> useCaseProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        this.module = module;
        this.useCaseProvider = useCaseProvider;
        this.disposableProvider = disposableProvider;
    }

    public static OffersPresenterFactory create(OffersModule module, Provider<OffersRepository> useCaseProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposableProvider) {
        return new OffersPresenterFactory(module, useCaseProvider, disposableProvider);
    }

    public static CreateReviewViewModelFactory providePresenter(OffersModule instance, OffersRepository offersInteractor, io.reactivex.disposables.CompositeDisposable compositeSubscription) {
        // A null from the module throws NullPointerException here, so the fragment never receives
        // null.
        return Preconditions.checkNotNull(instance.provideOffersInteractor(offersInteractor, compositeSubscription), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CreateReviewViewModelFactory get() {
        // Arguments are evaluated left to right, so the repository is resolved first, and with it
        // the CompositeDisposable, before disposableProvider is asked; in the component that
        // second call returns the cached instance.
        return providePresenter(module, this.useCaseProvider.get(), this.disposableProvider.get());
    }
}
