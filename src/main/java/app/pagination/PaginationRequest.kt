/*
 * Holds a single Long offset for a page request.
 */
package app.pagination

data class PaginationRequest(val offset: Long)
