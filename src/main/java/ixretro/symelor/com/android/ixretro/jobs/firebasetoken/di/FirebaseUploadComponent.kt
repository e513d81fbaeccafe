package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di

import app.modules.core.di.inject.CoreComponent
import ixretro.symelor.com.android.ixretro.jobs.firebasetoken.FirebaseUploadJob
import dagger.Component

@Component(modules = [FirebaseUploadModule::class],
        dependencies = [CoreComponent::class])
/**
 * Depends on CoreComponent for Retrofit, Context, SharedPreferences and Gson.
 */
interface FirebaseUploadComponent {
    fun inject(firebaseUploadJob: FirebaseUploadJob)
}
