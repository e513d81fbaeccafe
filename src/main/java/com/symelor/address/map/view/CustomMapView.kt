/*
 * A Google Maps MapView that, from finger down to finger up, asks its ancestors not to intercept
 * touches, so enclosing views don't take over map gestures.
 */
package com.symelor.address.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class CustomMapView(context: Context?, attrs: AttributeSet?) : MapView(context, attrs) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                    println("locked")
                this.parent.requestDisallowInterceptTouchEvent(true)

            }
            MotionEvent.ACTION_UP -> {
                println("unlocked")
                this.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event still goes on to the map once the lock is set or released.
        return super.dispatchTouchEvent(ev)
    }
}
