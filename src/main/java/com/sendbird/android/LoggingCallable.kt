package com.sendbird.android

import com.sendbird.android.log.warn
import java.util.concurrent.Callable

internal abstract class LoggingCallable<T> : Callable<T> {
    // Runs call(), logging any exception and returning null instead.
    val callable: Callable<T?> = Callable {
        try {
            call()
        } catch (e: Exception) {
            // Exceptions are logged as warnings and become null. Errors that are not Exceptions
            // still propagate.
            e.warn()
            null
        }
    }
}
