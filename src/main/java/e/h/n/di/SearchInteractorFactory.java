/*
 * Builds the shopping-layer MemberRepository through StoreModule.provideMemberLocalSource(). Its
 * inputs are the data-layer MemberRepository, SharedPreferences, a PreferenceChangeNotifier and a
 * CompositeDisposable. The constructor and create() only store the providers; get() resolves all
 * four and hands them to the static method, which rejects a null result. In GlobalSearchComponent
 * the member repository and disposables arrive cached, while preferences and the notifier are read
 * from AppDependencies on each get().
 */
package e.h.n.di;

import android.content.SharedPreferences;

import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.repository.MemberRepository;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for
 * {@link StoreModule#provideMemberLocalSource(MemberRepository, SharedPreferences, PreferenceChangeNotifier, CompositeDisposable)}.
 */
public final class SearchInteractorFactory implements Provider<app.shopping.repository.MemberRepository> {
    private final StoreModule module;

    /**
     * Holds the data-layer type, imported by its simple name; the provided type is written fully
     * qualified to tell the two apart.
     */
    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<PreferenceChangeNotifier> notifierProvider;

    /**
     * The component passes this same provider to the store repository and the view-model factory.
     */
    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * The public constructor and create() are equivalent; create() is what GlobalSearchComponent
     * calls.
     */
    public SearchInteractorFactory(
            StoreModule module,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<PreferenceChangeNotifier> notifierProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.module = module;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.notifierProvider = notifierProvider;
        this.disposableProvider = disposableProvider;
    }

    public static SearchInteractorFactory create(
            StoreModule module,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<PreferenceChangeNotifier> notifierProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new SearchInteractorFactory(module, memberRepositoryProvider, preferencesProvider, notifierProvider, disposableProvider);
    }

    /**
     * Returns the shopping MemberRepository. The argument order of member repository, preferences, notifier
     * and disposables must match provideMemberLocalSource.
     */
    public static app.shopping.repository.MemberRepository provideSearchInteractor(
            StoreModule instance,
            MemberRepository memberRepository,
            SharedPreferences preferences,
            PreferenceChangeNotifier notifier,
            CompositeDisposable disposable) {
        app.shopping.repository.MemberRepository localSource = instance.provideMemberLocalSource(
                memberRepository,
                preferences,
                notifier,
                disposable);
        // A null from the module stops here with NullPointerException instead of reaching the
        // store repository provider.
        Preconditions.checkNotNull(localSource, "Cannot return null from a non-@Nullable @Provides method");
        return localSource;
    }

    @Override
    public app.shopping.repository.MemberRepository get() {
        // Resolves the four providers in parameter order before calling the module. Because the
        // component caches this provider, this runs once per component.
        return provideSearchInteractor(
                module,
                memberRepositoryProvider.get(),
                preferencesProvider.get(),
                notifierProvider.get(),
                disposableProvider.get());
    }
}
