package e.h.n.di;

import android.content.SharedPreferences;

import com.symelor.core.utils.PreferenceChangeNotifier;
import com.symelor.data.member.repository.MemberRepository;

import app.modules.stores.search.data.MemberLocalSource;

/**
 * A provider implementation for
 * {@link StoreModule#provideMemberLocalSource(MemberRepository, SharedPreferences, PreferenceChangeNotifier, h.a.y.b)}.
 */
public final class SearchInteractorFactory implements i.a.a<MemberLocalSource> {
    private final StoreModule module;

    private final i.a.a<MemberRepository> memberRepositoryProvider;

    private final i.a.a<SharedPreferences> preferencesProvider;

    private final i.a.a<PreferenceChangeNotifier> notifierProvider;

    /**
     * Holds the h.a.y.b provider despite the name. It is the same provider the component passes to
     * the store repository and the view-model factory.
     */
    private final i.a.a<h.a.y.b> schedulerProvider;

    public SearchInteractorFactory(
            StoreModule module,
            i.a.a<MemberRepository> memberRepositoryProvider,
            i.a.a<SharedPreferences> preferencesProvider,
            i.a.a<PreferenceChangeNotifier> notifierProvider,
            i.a.a<h.a.y.b> schedulerProvider) {
        this.module = module;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.notifierProvider = notifierProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SearchInteractorFactory create(
            StoreModule module,
            i.a.a<MemberRepository> memberRepositoryProvider,
            i.a.a<SharedPreferences> preferencesProvider,
            i.a.a<PreferenceChangeNotifier> notifierProvider,
            i.a.a<h.a.y.b> schedulerProvider) {
        return new SearchInteractorFactory(module, memberRepositoryProvider, preferencesProvider, notifierProvider, schedulerProvider);
    }

    /**
     * Returns a MemberLocalSource. The argument order of member repository, preferences, notifier
     * and disposables must match provideMemberLocalSource.
     */
    public static MemberLocalSource provideSearchInteractor(
            StoreModule instance,
            MemberRepository memberRepository,
            SharedPreferences preferences,
            PreferenceChangeNotifier notifier,
            h.a.y.b schedulerProvider) {
        MemberLocalSource localSource = instance.provideMemberLocalSource(
                memberRepository,
                preferences,
                notifier,
                schedulerProvider);
        f.a.b.c(localSource, "Cannot return null from a non-@Nullable @Provides method");
        return localSource;
    }

    @Override
    public MemberLocalSource get() {
        // Each call fetches all four dependencies and calls the module again; no result is kept in
        // this class.
        return provideSearchInteractor(
                module,
                memberRepositoryProvider.get(),
                preferencesProvider.get(),
                notifierProvider.get(),
                schedulerProvider.get());
    }
}
