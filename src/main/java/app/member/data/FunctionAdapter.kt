/*
 * Wraps a Kotlin function as an i_2 whose apply call returns the function's result unchanged.
 */
package app.member.data

import h.a.a0.i_2

internal class FunctionAdapter(private val function: (Any?) -> Any?) : i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? {
      return function(value)
    }

}
