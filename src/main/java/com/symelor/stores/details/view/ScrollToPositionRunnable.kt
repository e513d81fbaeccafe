/*
 * When run, calls u(0) and then U(0, y) on the scroll view, with y truncated to an Int.
 */
package com.symelor.stores.details.view

internal class ScrollToPositionRunnable(
    private val fragment: StoreDetailsFragment,
    private val y: Float
) : Runnable {
    override fun run() {
        fragment.binding.scrollView.u(0)
        fragment.binding.scrollView.U(0, y.toInt())
    }
}
