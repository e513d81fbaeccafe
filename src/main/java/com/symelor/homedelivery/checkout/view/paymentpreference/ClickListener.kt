/*
 * Wraps a lambda as a View.OnClickListener and passes each clicked view straight to it.
 */
package com.symelor.homedelivery.checkout.view.paymentpreference

import android.view.View

class ClickListener(private val onClickAction:((view: View) -> Unit)): View.OnClickListener {

    override fun onClick(view: View) {
        onClickAction.invoke(view)
    }
}
