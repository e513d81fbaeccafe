/*
 * Declares one hook that receives a ReOrderFragment to bind.
 */
package app.address.di2

import com.symelor.homedelivery.reOrder.view.ReOrderFragment

interface ReOrderViewListener {
    fun bindReOrderView(fragment: ReOrderFragment)
}
