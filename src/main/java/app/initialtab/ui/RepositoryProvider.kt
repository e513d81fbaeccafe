/*
 * Supplies the initial tab repository by asking ComponentRegistry on each call.
 */
package app.initialtab.ui

import app.deeplink.ComponentRegistry
import app.initialtab.data.InitialTabRepository

internal object RepositoryProvider : () -> InitialTabRepository {

    override fun invoke() = ComponentRegistry.getInitialTabComponent()

}
