/*
 * Holds one exclusive-offer product for display, filled from an ExclusiveProductNetworkModel by
 * the secondary constructor. That constructor turns null text into empty strings, puts a sentinel
 * in place of the MRP and supplies a fallback expiry. timeLeft then builds a countdown from
 * expiryTime against the current clock each time it is read.
 */
package e.h.m.m.e.exclusive

import app.extensions.getEmptyString
import com.symelor.data.product.ExclusiveProductNetworkModel
import org.joda.time.DurationFieldType
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder
import java.util.Date

data class ExclusiveOfferSingleUiModel(
    val primaryProductName: String,
    val primaryProductImage: String,
    val primaryProductId: String,
    val offerPrice: Double,
    val primaryProductSP: Double,
    val primaryProductMRP: Double,
    val unitString: String,
    val displayTag: String,
    var quantity: Int,
    val tag: Double,
    var progress: Boolean = false,
    val expiryTime: Date
) {
    // Time left as HH:mm:ss while the expiry lies within the next day, else empty
    val timeLeft: String
        get() {
            val currentTime = LocalDateTime.now()
            // fromDateFields reads the Date in the default time zone, the same zone
            // LocalDateTime.now() uses above.
            val expiry = LocalDateTime.fromDateFields(expiryTime)
            // Both bounds are strict, so an expiry already passed, or one exactly 24 hours or more
            // away, falls through to the empty branch.
            return if ((currentTime.isBefore(expiry)) && currentTime.withFieldAdded(
                    DurationFieldType.days(),
                    1
                )
                    .isAfter(expiry)
            ) {
                // A span under one day has no day fields, so the hours carry the whole span and
                // milliseconds are not printed. For example, now 10:00:00 with expiry 15:30:05
                // prints 05:30:05.
                PeriodFormatterBuilder()
                    .printZeroAlways()
                    .minimumPrintedDigits(2)
                    .appendHours()
                    .appendLiteral(":")
                    .appendMinutes()
                    .appendLiteral(":")
                    .appendSeconds()
                    .toFormatter()
                    .print(Period(currentTime, expiry))
            } else {
                getEmptyString()
            }
        }

    /**
     * An MRP at or below the offer amount becomes -1.0. A missing expiry becomes three days from
     * now, so timeLeft stays empty until the expiry is less than a day away.
     */
    constructor(remoteModel: ExclusiveProductNetworkModel) : this(
        remoteModel.displayName.orEmpty(),
        remoteModel.imageUrl.orEmpty(),
        remoteModel.id.orEmpty(),
        remoteModel.appExOfferAmount,
        remoteModel.sellingPrice,
        if (remoteModel.mrp <= remoteModel.appExOfferAmount) {
            -1.0
        } else {
            // Reached only when mrp exceeds the offer amount: mrp 60 with an offer of 50 keeps 60,
            // while mrp 50 with an offer of 50 gives -1.0.
            remoteModel.mrp
        },
        remoteModel.unitString.orEmpty(),
        remoteModel.displayTag.orEmpty(),
        remoteModel.cartQuantity,
        remoteModel.getOfferSavings(),
        progress = false,
        remoteModel.expiryDate ?: LocalDateTime.now().withFieldAdded(
            DurationFieldType.days(),
            3
        ).toDate()
    )
}
