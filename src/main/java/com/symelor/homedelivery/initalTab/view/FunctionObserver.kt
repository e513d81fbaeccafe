/*
 * Wraps a function that takes a nullable value as a LiveDataObserver. Equality and hash code
 * follow the wrapped function, so two wrappers around the same function count as one observer.
 */
package com.symelor.homedelivery.initalTab.view

import unnamed.FunctionAdapter
import unnamed.KFunction
import unnamed.LiveDataObserver

class FunctionObserver<in T>(
    private val function: (T?) -> Unit
) : LiveDataObserver<T>, FunctionAdapter {
    override val functionDelegate: KFunction<*>
        get() = function as KFunction<*>

    override fun onChanged(t: T?) = function.invoke(t)

    /**
     * The other object must be both an observer and a FunctionAdapter and have an equal delegate;
     * hashCode uses the same delegate to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean =
        other is LiveDataObserver<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
