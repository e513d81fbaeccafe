/*
 * Makes smoothScrollToPosition scroll the target item until its center lines up with the center of
 * the RecyclerView's visible area, instead of aligning an edge. Each call builds a new
 * CenterSmoothScroller and starts it through the layout manager.
 */
package com.symelor.core.utils

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)


    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        // Aligns the center of the view with the center of the box.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the gap from the view center to the box center. For example, box 0..1000 and
            // view 100..300 give 500 - 200 = 300. snapPreference is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: 150 divided by the screen density. At 480 dpi that is about
            // 0.31 ms per pixel, and a larger numerator gives a slower scroll.
            return 150f / displayMetrics.densityDpi
        }
    }


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }
}
