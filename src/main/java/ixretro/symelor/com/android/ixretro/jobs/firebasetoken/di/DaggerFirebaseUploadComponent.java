/*
 * Wires FirebaseUploadJob. The component keeps only the FirebaseUploadModule and the core
 * AppDependencies, and inject() builds everything at call time. It reads Retrofit, preferences,
 * Context and Gson from the core graph and null-checks each one. It then makes the auth and
 * Firebase web services from that same Retrofit and feeds them into a remote. Finally it hands the
 * job a repository over preferences and that remote, plus a disposable container from the module.
 * The Builder requires the core dependencies and creates a default module when none was given.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symelor.data.auth.api.AuthService;

import app.core.deps.AppDependencies;
import dagger.internal.Preconditions;
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob;
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.api.FirebaseWebService;
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.repository.FirebaseUploadRemote;
import retrofit2.Retrofit;

/**
 * The token upload graph: every inject builds a fresh remote and repository from the core
 * dependencies (the module's provisions are unscoped).
 */
public final class DaggerFirebaseUploadComponent implements FirebaseUploadComponent {
    private final FirebaseUploadModule module;

    private final AppDependencies coreComponent;

    private DaggerFirebaseUploadComponent(FirebaseUploadModule module, AppDependencies coreComponent) {
        this.module = module;
        this.coreComponent = coreComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FirebaseUploadJob firebaseUploadJob) {
        // All four core values are fetched and checked before any module method runs. A null among
        // them throws NullPointerException with this message before anything is built or set on
        // the job.
        Retrofit retrofit = Preconditions.checkNotNull(coreComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
        SharedPreferences preferences = Preconditions.checkNotNull(coreComponent.getPreferences(), "Cannot return null from a non-@Nullable component method");
        Context context = Preconditions.checkNotNull(coreComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        Gson gson = Preconditions.checkNotNull(coreComponent.getGson(), "Cannot return null from a non-@Nullable component method");
        AuthService authService = module.provideAuthWebService(retrofit);
        FirebaseWebService webService = module.provideFirebaseWebService(retrofit);
        FirebaseUploadRemote remote = module.provideRemote(context, preferences, gson, authService, webService);
        // The repository is set before the disposables; if provideRepository throws, the job
        // receives neither.
        firebaseUploadJob.setRepository(module.provideRepository(preferences, remote));
        firebaseUploadJob.setDisposables(module.provideDisposables());
    }

    public static final class Builder {
        private FirebaseUploadModule firebaseUploadModule;

        private AppDependencies coreComponent;

        private Builder() {
        }

        public Builder firebaseUploadModule(FirebaseUploadModule firebaseUploadModule) {
            this.firebaseUploadModule = Preconditions.checkNotNull(firebaseUploadModule);
            return this;
        }

        public Builder coreComponent(AppDependencies coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming AppDependencies when
         * coreComponent was never set.
         */
        public FirebaseUploadComponent build() {
            if (firebaseUploadModule == null) {
                firebaseUploadModule = new FirebaseUploadModule();
            }
            Preconditions.checkBuilderRequirement(coreComponent, AppDependencies.class);
            return new DaggerFirebaseUploadComponent(firebaseUploadModule, coreComponent);
        }
    }
}
