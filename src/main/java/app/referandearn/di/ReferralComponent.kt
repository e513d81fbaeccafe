/*
 * Declares the injection entry point that supplies a ReferAndEarnFragment's dependencies.
 */
package app.referandearn.di

import com.symelor.account.referAndEarn.view.ReferAndEarnFragment

interface ReferralComponent {
    fun inject(referAndEarnFragment: ReferAndEarnFragment)
}
