/*
 * A four-argument callback that ignores all of its arguments and does nothing.
 */
package com.symelor

import kotlin.jvm.functions.Function4

object StoreEmptyCallback : Function4<Int, String, Int, Boolean, Unit> {
    override fun invoke(p1: Int, storeId: String, p3: Int, p4: Boolean) = Unit
}
