package app.cart.offers

/**
 * Adapts a lambda to Consumer, passing every item through unchanged, including null.
 */
internal class FunctionConsumer constructor(private val function: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(item: Any?) {
        function.invoke(item)
    }
}
