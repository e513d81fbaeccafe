package app.extensions

/**
 * Returns the interned empty literal, so every call yields the same instance.
 */
fun getEmptyString() = ""

// No-op: discards the given value
fun ignore(o: Any?) {
}
