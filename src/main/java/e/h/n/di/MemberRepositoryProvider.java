/*
 * Nothing is cached: each get asks contextProvider for a Context and calls the module's
 * provideMemberDbHelper again, and a null result throws NullPointerException. The static
 * provideMemberRepository runs the same call and check when a caller already holds both arguments.
 */
package e.h.n.di;

import android.content.Context;

import com.symelor.data.repository.MemberRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * A provider implementation for {@link StoreModule#provideMemberDbHelper(Context)}.
 */
public final class MemberRepositoryProvider implements Provider<MemberRepository> {
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    public MemberRepositoryProvider(StoreModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Same as the constructor; the providers are stored, not called, until get.
     */
    public static MemberRepositoryProvider create(StoreModule module, Provider<Context> contextProvider) {
        return new MemberRepositoryProvider(module, contextProvider);
    }

    public static MemberRepository provideMemberRepository(StoreModule instance, Context context) {
        MemberRepository repository = instance.provideMemberDbHelper(context);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public MemberRepository get() {
        return provideMemberRepository(module, contextProvider.get());
    }
}
