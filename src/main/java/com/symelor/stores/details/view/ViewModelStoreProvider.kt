/*
 * Calls the supplied function, casts its result to p8g and returns that object's viewModelStore.
 */
package com.symelor.stores.details.view

import unnamed.o8g
import unnamed.p8g

internal class ViewModelStoreProvider(private val function: () -> Any) : Function0<o8g> {
    override fun invoke(): o8g = (function() as p8g).viewModelStore
}
