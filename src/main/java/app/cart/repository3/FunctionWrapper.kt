/*
 * Adapts a Kotlin (Any) -> Any lambda to the RxJava Function interface.
 */
package app.cart.repository3

import io.reactivex.functions.Function

private class FunctionWrapper(private val function: (Any) -> Any) : Function<Any, Any> {
  override fun apply(success: Any): Any = function(success)
}
