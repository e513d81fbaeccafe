/*
 * Adapts a one-argument function to the LiveDataObserver interface, passing each changed value
 * straight to that function.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.FunctionAdapter
import unnamed.LiveDataObserver

// Observer backed by a function; equality and hash follow the wrapped function.
internal class FunctionObserver(private final val function: Function1<Any?, Unit>) : LiveDataObserver, FunctionAdapter {
    override final val functionDelegate: Function<*>
        get() { return this.function }

    override fun equals(other: Any?): Boolean {
        // Both checks are needed before the cast, so that any observer wrapping the same function
        // instance compares equal and hashes alike in collections.
        return other is LiveDataObserver && other is FunctionAdapter && this.functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(o: Any?) {
        this.function.invoke(o)
    }
}
