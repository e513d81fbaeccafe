package app.analytics.order

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function].
 */
class FunctionMapper(
    private val function: (Any) -> Any
) : Function<Any, Any> {
    /**
     * Returns the function's result as it is, with no casting.
     */
    override fun apply(t: Any): Any =
        function.invoke(t)
}
