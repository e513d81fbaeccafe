/*
 * Error consumer that prints each throwable's stack trace; the one shared instance is cast to any
 * T, since T plays no part in accept.
 */
package com.symelor.data.cart

import io.reactivex.functions.Consumer

internal class StackTraceConsumer<T> private constructor() : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        fun <T> get(): StackTraceConsumer<T> {
            return INSTANCE as StackTraceConsumer<T>
        }

        private val INSTANCE: StackTraceConsumer<Any> = StackTraceConsumer()
    }
}
