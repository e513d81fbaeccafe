/*
 * Supplies the store component by fetching it from StoreComponentProvider on every call, with no
 * caching here.
 */
package com.symelor

import unnamed.StoreComponent
import unnamed.StoreComponentProvider
import kotlin.jvm.functions.Function0

object StoreInstanceProvider : Function0<StoreComponent> {
    override fun invoke(): StoreComponent {
        return StoreComponentProvider.get()
    }
}
