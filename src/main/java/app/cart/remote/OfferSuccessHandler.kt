package app.cart.remote

import app.extensions.success
import app.network.Result
import e.h.m.m.e.topsaving.TopSavingProductUiModel
import io.reactivex.subjects.Subject

internal class OfferSuccessHandler(private val subject: Subject<Result<List<TopSavingProductUiModel>>>) {
    /**
     * Wraps the full list as a success result on the offers subject.
     */
    fun publishOffers(offers: List<TopSavingProductUiModel>) {
        subject.success(offers)
    }
}
