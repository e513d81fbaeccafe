package app.home.tabs

import core.extensions.emptyString

/**
 * Carries no data; instances built with the default compare equal.
 */
data class InitialTabReferStoreCardEntity(
    private val dummyParam: String = emptyString
) : StoreItem
