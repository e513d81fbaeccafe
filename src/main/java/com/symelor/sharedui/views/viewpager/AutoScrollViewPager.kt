/*
 * One runnable on a main-looper handler moves the pager and reposts itself, so turning continues
 * until stopAutoScroll or detachment removes it.
 */
package com.symelor.sharedui.views.viewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns to the next page every interval milliseconds once startAutoScroll is
 * called, and back to the first after the last.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var interval = DEFAULT_INTERVAL
    private val handler = Handler(Looper.getMainLooper())
    private val scroll = object : Runnable {
        override fun run() {
            // With no adapter or one page nothing moves but the runnable still reposts, so turning
            // starts once a second page arrives; with 3 pages, item 2 goes to (2+1)%3 = 0.
            val count = adapter?.count ?: 0
            if (count > 1) {
                currentItem = (currentItem + 1) % count
            }
            handler.postDelayed(this, interval)
        }
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    fun startAutoScroll() {
        // Removing first keeps repeated starts from stacking several runnables.
        handler.removeCallbacks(scroll)
        handler.postDelayed(scroll, interval)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(scroll)
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DEFAULT_INTERVAL = 1500L
    }
}
