/*
 * Debug-logs what a() returns on each received value, or empty text when either is null.
 */
package ixretro.symelor.com.android.ixretro.deeplink

import android.util.Log
import com.google.firebase.l.b
import e.d.a.d.j.h_2

internal object DeepLinkLogger: h_2<b> {
    override fun b(linkData: b?) {
        Log.d("Deeplink", "FB Deeplink: ${linkData?.a() ?: ""}")
    }
}
