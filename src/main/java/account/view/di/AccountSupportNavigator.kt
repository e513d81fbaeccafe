/*
 * Contract for opening the support screen with a given SupportFragment.
 */
package account.view.di

import com.symelor.account.support.view.SupportFragment

interface AccountSupportNavigator {
    fun openSupportScreen(supportFragment: SupportFragment)
}
