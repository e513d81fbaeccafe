/*
 * Holds one lazily built language component for reuse. The first read after clearComponent builds
 * a fresh one from the application's core component.
 */
package app.account.language.di

import app.core.inject.MainApplication

object ChangeLanguageComponentProvider {

    private var component: ChangeLanguageComponent? = null

    val componentLazy: ChangeLanguageComponent get() {
        if (component == null) {
            component = app.account.language.di.LanguagePreferenceComponent.builder().appComponent(MainApplication.coreComponent).build()
        }

        return component as ChangeLanguageComponent
    }

    fun clearComponent() {
        // The next read of componentLazy will rebuild.
        component = null
    }
}
