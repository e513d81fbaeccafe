/*
 * Acts only as a launcher: once the host activity has been created, the fragment opens
 * CheckoutStoresActivity using its own context.
 */
package com.symelor.homedelivery.checkout.view

import android.content.Intent
import android.os.Bundle
import com.symelor.sharedui.activities.base.BaseFragment

class CheckoutStoresFragment : BaseFragment() {

    companion object {
        fun newInstance(): CheckoutStoresFragment {
            return CheckoutStoresFragment()
        }
    }

    override val screenName: String = "CheckoutStoresFragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment has no context at this point, nothing is started.
        val ct = context ?: return
        ct.startActivity(Intent(ct,CheckoutStoresActivity::class.java))
    }

}
