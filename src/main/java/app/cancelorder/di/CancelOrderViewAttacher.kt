/*
 * Single-method contract that takes the cancel-order bottom sheet fragment to attach.
 */
package app.cancelorder.di

import com.symelor.homedelivery.cancelOrder.view.CancelOrderBottomSheetFragment

interface CancelOrderViewAttacher {
    fun attach(fragment: CancelOrderBottomSheetFragment)
}
