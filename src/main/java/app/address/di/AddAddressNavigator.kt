/*
 * Contract for binding an AddAddressActivity to the navigator as its view.
 */
package app.address.di

import com.symelor.address.add.view.AddAddressActivity

interface AddAddressNavigator {

    fun attachView(view: AddAddressActivity)
}
