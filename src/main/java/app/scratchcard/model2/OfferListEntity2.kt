/*
 * Wraps scratch card list UI models together with an expanded flag; the create factory builds one
 * ScratchCardListUiModel per remote response and keeps the input order.
 */
package app.scratchcard.model2

import com.symelor.data.offer.remote.ScratchCardRemoteResponse

class OfferListEntity2(
    val offerList: List<ScratchCardListUiModel>,
    val expanded: Boolean
) {
    companion object {
        fun create(exclusiveOfferList: List<ScratchCardRemoteResponse>, expanded: Boolean): OfferListEntity2 {
            return OfferListEntity2(exclusiveOfferList.map {
                ScratchCardListUiModel(it)
            }, expanded)
        }
    }
}
