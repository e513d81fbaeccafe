package app.cart.remote

import app.extensions.failed
import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.subjects.Subject

internal class ItemFailureHandler(private val subject: Subject<Result<List<TopSavingProductUiModel>>>) {
    /**
     * Publishes the quantity update error as a failed result.
     */
    fun publishItemError(error: Throwable) {
        subject.failed(error)
    }
}
