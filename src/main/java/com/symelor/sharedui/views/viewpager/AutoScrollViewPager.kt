package com.symelor.sharedui.views.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that moves to the next page every [setInterval] milliseconds once [startAutoScroll]
 * runs, wrapping round to the first page after the last, until [stopAutoScroll] or detach.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var interval = 1500L
    private var scrolling = false

    private val next = Runnable {
        val count = adapter?.count ?: 0
        if (count > 1) setCurrentItem((currentItem + 1) % count, true)
        if (scrolling) scheduleNext()
    }

    fun setInterval(millis: Long) {
        interval = millis
    }

    fun startAutoScroll() {
        scrolling = true
        removeCallbacks(next)
        scheduleNext()
    }

    fun stopAutoScroll() {
        scrolling = false
        removeCallbacks(next)
    }

    private fun scheduleNext() {
        postDelayed(next, interval)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
