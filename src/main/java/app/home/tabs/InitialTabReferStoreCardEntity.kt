package app.home.tabs

import app.extensions.getEmptyString as emptyString

/**
 * Refer card appended to every store carousel, with a defaulted property because a data class
 * needs at least one.
 */
data class InitialTabReferStoreCardEntity(
    private val dummyParam: String = emptyString()
) : StoreItem
