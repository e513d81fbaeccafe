/*
 * Holds one lazily built upload component, made from the application's core component on first
 * request; clearInstance forgets it, so the next getComponent builds a new one.
 */
package ixretro.symelor.com.android.ixretro.jobs.firebasetoken.di

import app.core.inject.MainApplication

object FirebaseUploadComponents {

    private var instance: FirebaseUploadComponent? = null

    fun getComponent(): FirebaseUploadComponent {
        if (instance == null) {
            instance = DaggerFirebaseUploadComponent.builder()
                    .coreComponent(MainApplication.coreComponent)
                    .build()
        }
        return instance as FirebaseUploadComponent
    }

    fun clearInstance() {
        instance = null
    }
}
