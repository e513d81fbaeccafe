/*
 * Flattens a scratch card from one of three source types into display strings, flags and a
 * drawable id. Each secondary constructor maps its source field by field onto the primary
 * constructor. Dates use the "dd MMM" pattern, so validTill and offerValidTill hold the same text,
 * as do offerValidFrom and availableFrom.
 */
package app.scratchcard.model2

import app.drawable2.DrawableIds
import app.extensions.getEmptyString as emptyString
import app.extensions.formatLocalDate
import app.extensions.formatLocalDateTime
import app.extensions.toDateTime
import com.symelor.data.cart.remote.model.AppliedCoupon
import com.symelor.data.offer.remote.ScratchCardRemoteResponse
import com.symelor.data.offer2.ScratchCardNetworkModel
import org.joda.time.LocalDate

data class ScratchCardListUiModel(
    val id: String,
    val scratchCardTitle: String,
    val validTill: String,
    val isLastDatToRedeem: Boolean,
    val offerValidFrom: String,
    val offerValidTill: String,
    val availableFrom: String,
    val isValid: Boolean,
    val isScratched: Boolean,
    val canApply: Boolean,
    val couponCode: String,
    val isBadLuckScratchCard: Boolean,
    val heroImg: Int
) {
    /**
     * Dates arrive as date objects and are converted to LocalDate before formatting. couponCode is
     * always empty here, whatever canApply says.
     */
    constructor(remoteModel: ScratchCardNetworkModel) : this(
        remoteModel.id.orEmpty(),
        remoteModel.offerShortDescription.orEmpty(),
        formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidTill), "dd MMM"),
        remoteModel.isValidTillToday,
        formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidFrom), "dd MMM"),
        formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidTill), "dd MMM"),
        formatLocalDate(LocalDate.fromDateFields(remoteModel.offerValidFrom), "dd MMM"),
        remoteModel.isValid,
        remoteModel.isScratched,
        remoteModel.canApply,
        emptyString(),
        remoteModel.isBadLuckScratchCard,
        if (remoteModel.isValid) DrawableIds.ic_unscratched_card_available else DrawableIds.ic_unscratch_card_unavailable
    )

    /**
     * Both dates are non-null asserted, so a missing offerValidTill or offerValidFrom throws
     * NullPointerException during construction.
     */
    constructor(remoteModel: ScratchCardRemoteResponse) : this(
        remoteModel.id.orEmpty(),
        remoteModel.offerShortDescription.orEmpty(),
        formatLocalDateTime(remoteModel.offerValidTill!!.toDateTime(), "dd MMM"),
        remoteModel.isValidToday(),
        formatLocalDateTime(remoteModel.offerValidFrom!!.toDateTime(), "dd MMM"),
        formatLocalDateTime(remoteModel.offerValidTill!!.toDateTime(), "dd MMM"),
        formatLocalDateTime(remoteModel.offerValidFrom!!.toDateTime(), "dd MMM"),
        remoteModel.isValid,
        remoteModel.isScratched,
        remoteModel.canApply,
        if (remoteModel.canApply) remoteModel.coupon?.couponCode.orEmpty() else emptyString(),
        remoteModel.isBadLuckScratchCard,
        if (remoteModel.isValid) DrawableIds.ic_unscratched_card_available else DrawableIds.ic_unscratch_card_unavailable
    )

    /**
     * An applied coupon has no dates, so every date string is empty. It is marked valid,
     * unscratched and applicable, yet it uses the unavailable drawable, because that image is
     * fixed here rather than derived from isValid.
     */
    constructor(remoteModel: AppliedCoupon) : this(
        remoteModel.id.toString(),
        remoteModel.scratchCard.offerShortDescription,
        emptyString(),
        false,
        emptyString(),
        emptyString(),
        emptyString(),
        true,
        false,
        true,
        remoteModel.code,
        false,
        DrawableIds.ic_unscratch_card_unavailable
    )
}
