/*
 * Keeps sets of order status names joined into comma-separated strings, so each set can be passed
 * as one value.
 */
package com.symelor.data.delivery.order

interface OrderStatusLists {
    // Comma-separated order status filters
    companion object StatusValues {
        /**
         * Joins the six statuses of an order still in progress. Names with spaces such as READY TO
         * SHIP stay as written, so anything splitting this string must split only on commas.
         */
        val inProgressStatuses =
            arrayOf(
                "PENDING",
                "MODIFIED",
                "CHANGES ACCEPTED",
                "READY TO SHIP",
                "CHANGES REJECTED",
                "OUT FOR DELIVERY"
            ).joinToString(separator = ",")
        /**
         * The two final statuses, which join to "CANCELLED,DELIVERED". Being private, this string
         * is reachable only inside the companion.
         */
        private val closedStatuses =
            arrayOf(
                "CANCELLED",
                "DELIVERED"
            ).joinToString(separator = ",")
        /**
         * Holds the in-progress and closed statuses plus RETURNED, which is in neither smaller
         * set. The first six appear in the same order as in inProgressStatuses.
         */
        private val allStatuses =
            arrayOf(
                "PENDING",
                "MODIFIED",
                "CHANGES ACCEPTED",
                "READY TO SHIP",
                "CHANGES REJECTED",
                "OUT FOR DELIVERY",
                "RETURNED",
                "CANCELLED",
                "DELIVERED"
            ).joinToString(separator = ",")
    }
}
