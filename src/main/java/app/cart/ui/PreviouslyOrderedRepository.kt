package app.cart.ui

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import h.a.g0.d_2

interface PreviouslyOrderedRepository {
    fun observeCart(): d_2<CartUpdateModel>
    fun start()
    fun stop()
    fun dispose()
    fun refresh()
    /**
     * Emits lists of mixed item types wrapped in Result.
     */
    fun observeState(): d_2<Result<List<Any>>>
    fun reload()
}
