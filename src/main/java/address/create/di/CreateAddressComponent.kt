/*
 * Declares the single injection target of the create-address graph, CreateAddressFragment.
 */
package address.create.di

import com.symelor.address.createAddress.view.CreateAddressFragment

interface CreateAddressComponent {
    fun inject(fragment: CreateAddressFragment)
}
