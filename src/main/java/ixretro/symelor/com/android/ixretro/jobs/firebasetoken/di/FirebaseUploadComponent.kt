package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di

import app.core.deps.AppDependencies
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob
import dagger.Component

@Component(modules = [FirebaseUploadModule::class],
        dependencies = [AppDependencies::class])
/**
 * Depends on AppDependencies for Retrofit, Context, SharedPreferences and Gson.
 */
interface FirebaseUploadComponent {
    fun inject(firebaseUploadJob: FirebaseUploadJob)
}
