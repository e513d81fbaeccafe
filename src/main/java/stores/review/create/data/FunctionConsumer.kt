package stores.review.create.data

import io.reactivex.functions.Consumer

// Helper class to wrap a simple function as RxJava2 consumer
internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {

    /**
     * Lets references such as observeResult()::success be passed where RxJava expects a Consumer.
     */
    override fun accept(t: T) {
        callback(t)
    }
}
