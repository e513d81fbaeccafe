package com.sendbird.android

import java.util.concurrent.Callable

/**
 * Subclasses implement call(). Submit callable to an executor so onResult is delivered on the main
 * thread.
 */
internal abstract class ResultCallable<T> : Callable<T> {
    abstract fun onResult(result: T?, e: SdkException?)

    // Runs call() and delivers its result or error on the main thread.
    val callable: Callable<T?> = Callable {
        var throwable: SdkException? = null
        var result: T? = null
        try {
            result = call()
        } catch (e: SdkException) {
            throwable = e
        } catch (e: Exception) {
            // Any other exception is wrapped with code 800220.
            throwable = SdkException(e, 800220)
        }
        runOnMainThread { onResult(result, throwable) }
        // The executor caller still gets the result, or null on failure.
        result
    }
}
