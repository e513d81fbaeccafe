/*
 * Wraps a Kotlin function as a d_2 whose b call runs it and drops the result.
 */
package app.member.data

import h.a.a0.d_2

internal class ConsumerFunctionAdapter(private val function: (Any?) -> Any?) : d_2<Any?> {
    override fun b(value: Any?) {
       function(value)
    }

}
