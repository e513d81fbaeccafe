/*
 * Contract for opening the address home screen from an AddressHomeActivity.
 */
package app.address.module

import com.symelor.address.home.view.AddressHomeActivity

interface AddressHomeNavigator {
    fun showAddressHome(activity: AddressHomeActivity)
}
