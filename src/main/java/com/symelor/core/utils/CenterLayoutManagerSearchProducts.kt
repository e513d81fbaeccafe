/*
 * Same center-on-center smooth scroll as CenterLayoutManager, but with 15 instead of 150 in the
 * speed formula. Each pixel therefore takes a tenth of the time and the scroll is quicker. Each
 * smoothScrollToPosition call creates and starts a fresh scroller.
 */
package com.symelor.core.utils

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManagerSearchProducts : LinearLayoutManager {
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    private class SearchProductsSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Aligns the center of the view with the center of the box.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Integer division rounds each half down. For example, box 0..999 has center 499 and
            // view 0..101 has center 50, giving 449.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At 480 dpi this is about 0.031 ms per pixel.
            return 15f / displayMetrics.densityDpi
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val centerSmoothScroller = SearchProductsSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }
}
