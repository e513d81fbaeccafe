package com.symelor.homedelivery.elasticSearch.view

import android.os.Handler

/**
 * A screen whose rows change with the clock: its runnable runs on its handler from startTicker
 * until stopTicker.
 */
interface TickerHost {
    fun getTickerRunnable(): Runnable

    fun getTickerHandler(): Handler

    fun startTicker() {
        getTickerHandler().removeCallbacks(getTickerRunnable())
        getTickerHandler().post(getTickerRunnable())
    }

    fun stopTicker() {
        getTickerHandler().removeCallbacks(getTickerRunnable())
    }
}
