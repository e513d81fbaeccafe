/*
 * Wraps a Kotlin function so RxJava can call it as a Function.
 */
package app.account.home.repository

import io.reactivex.functions.Function

internal class Function1Adapter(private val function: (Any) -> Any) : Function<Any, Any> {

  override fun apply(o: Any): Any {
    return function(o)
  }
}
