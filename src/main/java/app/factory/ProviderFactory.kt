/*
 * Supplies a ProviderImpl as the base factory's Provider.
 */
package app.factory

import app.data.Provider
import app.data.impl.ProviderImpl
import app.provider.base.BaseProviderFactory

open class ProviderFactory : BaseProviderFactory() {
    override fun create(): Provider {
        // Each call builds a new instance.
        return ProviderImpl()
    }
}
