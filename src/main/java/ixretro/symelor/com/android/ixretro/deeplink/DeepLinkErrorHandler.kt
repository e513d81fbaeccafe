/*
 * Prints the stack trace of each exception passed to its a method.
 */
package ixretro.symelor.com.android.ixretro.deeplink

import e.d.a.d.j.g_2

internal object DeepLinkErrorHandler: g_2 {
    override fun a(exception: Exception) {
        exception.printStackTrace()
    }
}
