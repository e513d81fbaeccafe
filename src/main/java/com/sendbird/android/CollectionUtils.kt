package com.sendbird.android

internal fun <T> joinWithCommas(collection: Collection<T>): String {
    // The separator is a bare comma with no surrounding space.
    return j.x.h_2.A(collection).joinToString(",")
}

/**
 * Returns a new list containing the elements of the given collection, or null if it is null.
 *
 * The elements are copied from the original collection.
 */
internal fun <T> Collection<T>?.copyToArrayList(): List<T>? {
    return if (this != null) ArrayList(this) else null
}
