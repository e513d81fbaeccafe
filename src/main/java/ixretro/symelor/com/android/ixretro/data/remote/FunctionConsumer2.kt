/*
 * Adapts a Kotlin lambda to an RxJava Consumer by invoking it on each accepted value.
 */
package ixretro.symelor.com.android.ixretro.data.remote

import io.reactivex.functions.Consumer

internal class FunctionConsumer2<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) = function.invoke(t)

}
