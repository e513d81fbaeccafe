/*
 * Dispatches a new cart sheet to the fragment's host context each time it is invoked.
 */
package com.symelor

import unnamed.CartSheet
import unnamed.dispatch
import kotlin.jvm.functions.Function0

class StoreDismissAction(private val fragment: StoreNewFragment) : Function0<Unit> {
    override fun invoke() {
        CartSheet().dispatch(fragment.getHostContext())
    }

}
