package ixretro.symelor.com.android.ixretro.common.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the home screen's coroutines run on, shared by all callers; reset() puts back the
 * defaults after one was replaced.
 */
object AppCoroutineDispatchers {
    var main: CoroutineDispatcher = Dispatchers.Main
    var io: CoroutineDispatcher = Dispatchers.IO

    fun reset() {
        main = Dispatchers.Main
        io = Dispatchers.IO
    }
}
