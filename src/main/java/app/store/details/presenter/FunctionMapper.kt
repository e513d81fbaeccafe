package app.store.details.presenter

import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx Function
class FunctionMapper(
  private val function: (Any) -> Any
) : Function<Any, Any> {
  /**
   * The result is returned as is, so the wrapped function alone decides the output.
   */
  override fun apply(offer: Any): Any {
    return function(offer)
  }
}
