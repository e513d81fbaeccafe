/*
 * Wraps the search text carried on a product-to-store navigation. equals, hashCode and toString
 * all use only that private text, so instances with equal text are interchangeable as keys.
 */
package search.model

import app.extensions.getEmptyString

/* Product -> Store journey*/
internal class SearchProductToStoreNavigationEntity(
    private val searchText: String = getEmptyString()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchProductToStoreNavigationEntity) return false

        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        return searchText.hashCode()
    }

    override fun toString(): String {
        return "GlobalSearchProductToStoreNavigationEntity(searchText=$searchText)"
    }
}
