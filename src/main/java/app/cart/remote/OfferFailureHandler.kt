package app.cart.remote

import app.extensions.failed
import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.subjects.Subject

internal class OfferFailureHandler(private val subject: Subject<Result<List<TopSavingProductUiModel>>>) {
    /**
     * Publishes a failed result. The fetch stream ends after this.
     */
    fun publishFailure(error: Throwable) {
        subject.failed(error)
    }
}
