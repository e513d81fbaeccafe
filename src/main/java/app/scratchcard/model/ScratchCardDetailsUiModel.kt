/*
 * Flattens a scratch card network model into display-ready strings and flags, so the UI reads no
 * nullable text and no raw dates.
 */
package app.scratchcard.model

import app.extensions.formatLocalDate
import com.symelor.data.offer2.ScratchCardNetworkModel
import org.joda.time.LocalDate

data class ScratchCardDetailsUiModel(
        val id: String,
        val description: String,
        val header: String,
        val footerHeader : String,
        val footerDescription : String,
        val isValid : Boolean,
        val offerValidFrom: String,
        val offerValidTill: String,
        val scratchAllowFrom: String,
        val isScratched : Boolean,
        val isUtilized : Boolean,
        val isCancelled : Boolean,
        val isCouponAvailable: Boolean,
        val canScratch : Boolean,
        val minSpendAmount: String
) {

    /**
     * Nullable text falls back to an empty string. Each date goes from a java.util.Date to a Joda
     * LocalDate, dropping the time of day, and is formatted with the pattern "dd MMM".
     * isCouponAvailable is the inverse of the bad-luck flag, so a bad-luck card gives false.
     * canScratch repeats isValid. The minimum spend is converted to an integer and back to text,
     * so the shown amount has no fractional part.
     */
    constructor(remoteModel: ScratchCardNetworkModel) : this(
            remoteModel.id.orEmpty(),
            remoteModel.offerShortDescription.orEmpty(),
            remoteModel.offerShortDescriptionHeader.orEmpty(),
            remoteModel.offerLongDescriptionHeader.orEmpty(),
            remoteModel.offerLongDescription.orEmpty(),
            remoteModel.isValid,
            formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidFrom), "dd MMM"),
            formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidTill), "dd MMM"),
            formatLocalDate(LocalDate.fromDateFields(remoteModel.scratchedAllowFrom), "dd MMM"),
            remoteModel.isScratched,
            remoteModel.isUtilized,
            remoteModel.isCancelled,
            !remoteModel.isBadLuckScratchCard ,
            remoteModel.isValid,
            remoteModel.minSpendAmount.toInt().toString()
    )
}
