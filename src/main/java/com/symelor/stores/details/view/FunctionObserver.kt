/*
 * Adapts a Kotlin function into a LiveDataObserver that forwards each value to it; equality and
 * hashing go through a(), which is the function cast to gp5.
 */
package com.symelor.stores.details.view

import unnamed.LiveDataObserver
import unnamed.gp5
import unnamed.kp5

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : LiveDataObserver,
    kp5 {
    override fun a(): gp5<*> = function as gp5<*>

    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver && other is kp5 && a() == other.a()

    override fun hashCode(): Int = a().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
