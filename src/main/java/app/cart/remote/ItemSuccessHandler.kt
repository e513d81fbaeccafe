package app.cart.remote

import app.extensions.success
import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.subjects.Subject

internal class ItemSuccessHandler(private val subject: Subject<Result<List<TopSavingProductUiModel>>>) {
    /**
     * Publishes the updated item list as a success result.
     */
    fun publishItems(items: List<TopSavingProductUiModel>) {
        subject.success(items)
    }
}
