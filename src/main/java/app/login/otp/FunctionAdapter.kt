/*
 * Wraps a Kotlin lambda as an RxJava Function that returns the lambda's result unchanged.
 */
package app.login.otp

import io.reactivex.functions.Function

internal class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? {
        return function.invoke(t)
    }
}
