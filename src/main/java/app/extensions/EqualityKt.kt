/*
 * True when the values differ under equals; either side may be null.
 */
package app.extensions

fun Any?.isNotEqualTo(other: Any?): Boolean = this != other
