/*
 * Wraps a Kotlin lambda as an RxJava Consumer that forwards each value to it.
 */
package app.login.otp

import io.reactivex.functions.Consumer

internal class ConsumerAdapter(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
