/*
 * Declares the member-injection entry point for ChangeLocationDialogFragment.
 */
package app.address.inject

import address.changelocation.ui.ChangeLocationDialogFragment

interface AddressInjector {
    fun inject(target: ChangeLocationDialogFragment)
}
