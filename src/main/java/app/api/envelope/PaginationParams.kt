/*
 * A request parameter map preset with limit and offset entries.
 */
package app.api.envelope

open class PaginationParams(limit: Long, offset: Long) : HashMap<String, Any>() {
    init {
        this["limit"] = limit
        this["offset"] = offset
    }
}
