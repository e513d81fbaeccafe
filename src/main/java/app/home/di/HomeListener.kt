package app.home.di

import com.symelor.homedelivery.order.home.view.OrdersHomeFragment

/**
 * Hands the receiving component the OrdersHomeFragment it should work against.
 */
interface HomeListener {
    fun attachView(currentView: OrdersHomeFragment)
}
