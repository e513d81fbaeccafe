package app.home.di

import com.symelor.homedelivery.order.home.view.OrderHomeActivity

/**
 * Hands the receiving component the OrderHomeActivity it should work against.
 */
interface HomeListener {
    fun attachView(currentView: OrderHomeActivity)
}
