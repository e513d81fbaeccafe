/*
 * Declares the injector that fills an OrderCompleteFragment's dependencies.
 */
package app.ordercomplete.di

import com.symelor.homedelivery.orderComplete.view.OrderCompleteFragment

interface OrderCompleteComponent {
    fun inject(fragment: OrderCompleteFragment)
}
