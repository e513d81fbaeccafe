/*
 * Contract for a repository that exposes cart and state streams as subjects, plus lifecycle and
 * reload controls.
 */
package app.cart.ui

import app.network.Result
import com.symelor.data.downtime.CartUpdateModel
import io.reactivex.subjects.Subject

interface PreviouslyOrderedRepository {
    fun observeCart(): Subject<CartUpdateModel>
    fun start()
    fun stop()
    fun dispose()
    fun refresh()
    fun observeState(): Subject<Result<List<Any>>>
    fun reload()
}
