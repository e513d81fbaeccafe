package app.extensions

/**
 * Returns a copy of the given list
 */
fun <T> List<T>.copy(): List<T> {
    // The copy is shallow: the elements themselves are shared with the original list.
    val newList = ArrayList<T>()
    newList.addAll(this)
    return newList
}

/**
 * Returns the first 'n' elements of a list
 * @param n - the first n elements to return from the list
 */
fun <T> List<T>.firstElements(n: Int): List<T> {
    // A shorter list comes back as the same instance. Example: size 3, n 5.
    if (size < n) return this
    // subList returns a view backed by this list. A negative n throws.
    return subList(0, n)
}
