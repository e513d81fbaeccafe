/*
 * Opens the shop dialog for the cart when the second argument is non-null; a null second argument
 * does nothing.
 */
package com.symelor

import unnamed.ShopDialogRequest
import unnamed.dispatch
import kotlin.jvm.functions.Function4

class StoreCartAddHandler(private val fragment: StoreNewFragment) : Function4<String, String?, List<String>?, String, Unit> {
    override fun invoke(storeId: String, s: String?, list: List<String>?, clearString: String) {
        if (s != null) {
            val id = clearString
            // The last argument is passed through as the dialog id, together with the tag "Cart".
            ShopDialogRequest(storeId, s, id, "Cart").dispatch(fragment.getHostContext())
        }
    }

}
