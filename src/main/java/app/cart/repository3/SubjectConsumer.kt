/*
 * Adapts an (Any) -> Any lambda to the RxJava Consumer interface, discarding its result.
 */
package app.cart.repository3

import io.reactivex.functions.Consumer

private class SubjectConsumer(private val function: (Any) -> Any) : Consumer<Any> {
  override fun accept(success: Any) {
    function(success)
  }
}
