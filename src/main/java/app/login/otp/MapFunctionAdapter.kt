/*
 * Adapts a lambda to an RxJava Function, with the same body as FunctionAdapter.
 */
package app.login.otp

import io.reactivex.functions.Function

internal class MapFunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
