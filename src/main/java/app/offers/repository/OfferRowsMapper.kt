/*
 * Turns remote offer records into display rows in input order: a SPEND_OFFER record becomes a
 * SpendOfferUiModel built with true, a VALUE_OFFER record becomes a ValueOfferUiModel built with
 * false, and each is followed by a divider spacer. Records of any other type are skipped, so an
 * empty or unmatched input gives an empty list.
 */
package app.offers.repository

import app.resources3.R
import app.scratchcard.model2.SpaceEntity
import com.symelor.data.offer.remote.OffersRemoteResponse
import com.symelor.data.offer.ui.SpendOfferUiModel
import com.symelor.data.offer.ui.ValueOfferUiModel
import io.reactivex.functions.Function

object OfferRowsMapper : Function<List<OffersRemoteResponse>, List<Any>> {
    override fun apply(t: List<OffersRemoteResponse>): List<Any> {
        val list = mutableListOf<Any>()
        // each offer row is followed by a divider spacer
        t.forEach {
            when {
                it.offerType == "SPEND_OFFER" -> {
                    list.apply {
                        add(SpendOfferUiModel(it, true))
                        add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
                    }
                }
                it.offerType == "VALUE_OFFER" -> {
                    list.apply {
                        add(ValueOfferUiModel(it, false))
                        add(SpaceEntity(R.dimen.medium_margin, R.color.grey_divider))
                    }
                }
            }
        }
        // For example, records of type SPEND_OFFER, VALUE_OFFER and one other give four rows:
        // spend, spacer, value, spacer.
        return list
    }
}
