package shop.search.model

/**
 * The in-store search's "can't find it?" row: the text searched, which StoreSearchHost adds under the
 * results and CannotFindItemAdapter shows.
 */
data class SearchQuery(val searchText: String)
