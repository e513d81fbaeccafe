/*
 * Component contract that injects dependencies into EditAddressFragment.
 */
package address.edit.di

import com.symelor.address.edit.view.EditAddressFragment

interface EditAddressComponent {
    fun inject(fragment: EditAddressFragment)
}
