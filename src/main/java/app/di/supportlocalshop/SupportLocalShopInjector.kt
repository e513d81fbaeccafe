/*
 * Declares the injection entry point that fills the dependencies of SupportLocalShopSMActivity.
 */
package app.di.supportlocalshop

import com.symelor.homedelivery.supportlocalshop.view.SupportLocalShopSMActivity

interface SupportLocalShopInjector {
    fun inject(activity: SupportLocalShopSMActivity)
}
