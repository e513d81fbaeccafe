/*
 * Builds one component from the application's core component on first get and caches it until
 * reset clears it, so the next get builds a fresh one.
 */
package address.edit.di

import app.core.inject.MainApplication

object EditAddressComponentHolder {

    private var component: EditAddressComponent? = null

    fun reset() {
        component = null
    }

    fun get(): EditAddressComponent {
        return component ?: run {
            component = DaggerAddressComponent.builder()
                .appDependencies(MainApplication.coreComponent)
                .build()
            component!!
        }
    }
}
