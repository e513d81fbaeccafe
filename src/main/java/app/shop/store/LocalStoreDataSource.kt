package app.shop.store

import com.symelor.data.downtime.CartUpdateModel
import h.a.o_2

interface LocalStoreDataSource {
    /**
     * Stream of cart totals kept in local storage.
     */
    fun observeCartSummary(): o_2<CartUpdateModel>
}
