/*
 * Holds cursor-style paging state: a count plus string cursors for the next and previous pages.
 * Subclasses can override these properties, and callers fill them from one of four envelope types
 * through the copyFrom overloads or clear them with reset.
 */
package app.api.envelope

import app.extensions.getEmptyString

open class CursorPaginationEnvelopeBase(
    open var pageCount: Long = 0,
    open var hasNextPage: String = "",
    open var hasPreviousPage: String = ""
) {
    fun reset() {
        pageCount = 0
        hasNextPage = ""
        hasPreviousPage = ""
    }

    // Below the count threshold the next-page cursor is cleared
    fun copyFrom(envelope: PaginationDataEnvelope<*>) {
        pageCount = envelope.pageCount.toLong()
        // With a pageCount of 9 the stored next cursor becomes the empty string even when the
        // envelope sent one; with 10 it is copied as is.
        hasNextPage = if (envelope.pageCount < 10) getEmptyString() else envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }

    fun copyFrom(envelope: PaginationDataSeeAllMonthlyItemsEnvelope<*>) {
        pageCount = envelope.pageCount.toLong()
        hasNextPage = if (envelope.pageCount < 10) getEmptyString() else envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }

    fun copyFrom(envelope: PaginationStoreSearchDataEnvelope<*, *, *>) {
        // No toLong call is needed here, because this envelope's pageCount is already a Long.
        pageCount = envelope.pageCount
        hasNextPage = if (envelope.pageCount < 10) getEmptyString() else envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }

    fun copyFrom(envelope: PaginationDataWithFilterEnvelope<*, *>) {
        pageCount = envelope.pageCount.toLong()
        // This overload uses a threshold of 5 rather than 10, so a count of 5 already keeps the
        // next cursor.
        hasNextPage = if (envelope.pageCount < 5) getEmptyString() else envelope.hasNextPage
        hasPreviousPage = envelope.hasPreviousPage
    }
}
