/*
 * Generic single-method test that returns true or false for a value.
 */
package com.sendbird.android.callbacks

internal interface Predicate <T> {
    fun test(t: T): Boolean
}
