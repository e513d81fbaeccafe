/*
 * Carries the search text for a store-to-product navigation. Equality, hashing and printing use
 * that text alone, so two instances with the same text are equal.
 */
package search.model

import app.extensions.getEmptyString

internal class SearchNavigateStoreToProductEntity(
    private val searchText: String = getEmptyString()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchNavigateStoreToProductEntity) return false

        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        return searchText.hashCode()
    }

    override fun toString(): String {
        return "GlobalSearchNavigateStoreToProductEntity(searchText=$searchText)"
    }
}
