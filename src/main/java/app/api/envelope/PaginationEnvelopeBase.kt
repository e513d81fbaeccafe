/*
 * Holds offset-style paging state: a total count and boolean next and previous flags. Subclasses
 * override the three properties, and the copyFrom overloads copy them field by field from three
 * envelope types.
 */
package app.api.envelope

open class PaginationEnvelopeBase(
    open var totalCount: Long = 0,
    open var hasNextPage: Boolean = true,
    open var hasPreviousPage: Boolean = true
) {
    /**
     * Restores the constructor defaults, so both flags read true until fresh data is copied in.
     */
    fun reset() {
        totalCount = 0
        hasNextPage = true
        hasPreviousPage = true
    }


    fun copyFrom(envelope: PaginationEnvelope<*>) {
        totalCount = envelope.totalCount
        hasNextPage = envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }

    fun copyFrom(envelope: PaginationEnvelopeWithFilter<*, *>) {
        totalCount = envelope.totalCount
        hasNextPage = envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }

    fun copyFrom(envelope: PaginationEnvelopeWithFilterAndSorting<*, *, *>) {
        totalCount = envelope.totalCount
        hasNextPage = envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }
}
