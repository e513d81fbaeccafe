/*
 * Maps a scratch card API envelope into display fields, or supplies a placeholder when no card
 * exists. Availability comes from the envelope's success flag, and every other field comes from
 * its data payload. createDefault yields an unavailable, invalid card with the current time as
 * every date string.
 */
package com.symelor.data.offer.ui

import app.extensions.getEmptyString
import app.extensions.orFalse
import app.network.model.DataResponseEnvelope
import com.symelor.data.offer2.SOAOrderScratchCardGenerateRemote
import java.util.Date

data class ScratchCardSummeryUiModel(
    val isScratchCardAvailable: Boolean,
    val scratchCardId: String,
    val scratchCardGeneratedDate: String,
    val scratchCardAvailableFrom: String,
    val scratchCardOfferAvailableFrom: String,
    val scratchCardExpiryDate: String,
    val minSpendAmount: Float,
    val isBadLuckScratchCard: Boolean,
    val isScratchCardValid: Boolean,
    val scratchCardDescription: String
) {

    /**
     * The envelope's data must not be null. Each !! throws NullPointerException otherwise, even
     * when success is false. Callers wanting a fallback should use createDefault instead. Missing
     * date strings become empty, and missing booleans are passed through orFalse. The id is turned
     * into a string with toString.
     */
    constructor(remoteModel: DataResponseEnvelope<SOAOrderScratchCardGenerateRemote>) : this(
        isScratchCardAvailable = remoteModel.success,
        scratchCardId = remoteModel.data!!.id.toString(),
        scratchCardGeneratedDate = remoteModel.data!!.scratchedAllowFrom ?: getEmptyString(),
        scratchCardAvailableFrom = remoteModel.data!!.scratchedAllowFrom ?: getEmptyString(),
        scratchCardOfferAvailableFrom = remoteModel.data!!.offerValidFrom ?: getEmptyString(),
        scratchCardExpiryDate = remoteModel.data!!.offerValidTill ?: getEmptyString(),
        minSpendAmount = remoteModel.data!!.minimumSpendAmount.toFloat(),
        isBadLuckScratchCard = remoteModel.data!!.isBadLuckScratchCard.orFalse(),
        isScratchCardValid = remoteModel.data!!.isValid.orFalse(),
        scratchCardDescription = remoteModel.data!!.offerShortDescription.orEmpty()
    )

    companion object {

        // Each Date() is created separately and rendered with Date's default toString format, not
        // the API's date format.
        fun createDefault(): ScratchCardSummeryUiModel {
            return ScratchCardSummeryUiModel(
                isScratchCardAvailable = false,
                scratchCardId = getEmptyString(),
                scratchCardGeneratedDate = Date().toString(),
                scratchCardAvailableFrom = Date().toString(),
                scratchCardOfferAvailableFrom = Date().toString(),
                scratchCardExpiryDate = Date().toString(),
                minSpendAmount = 0f,
                isBadLuckScratchCard = false,
                isScratchCardValid = false,
                scratchCardDescription = getEmptyString()
            )
        }
    }

}
