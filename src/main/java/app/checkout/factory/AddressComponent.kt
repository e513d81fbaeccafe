/*
 * Declares the single method that fills an AddressSelectionFragment with its dependencies.
 */
package app.checkout.factory

import com.symelor.address.checkoutAddress.view.AddressSelectionFragment

interface AddressComponent {
    fun inject(view: AddressSelectionFragment)
}
